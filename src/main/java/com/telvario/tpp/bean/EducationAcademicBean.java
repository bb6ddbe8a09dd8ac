package com.telvario.tpp.bean;

/**
 * Answer of user/getEducationAcademicDegreeInfo; no screen reads it (the editor's lists are fixed).
 */
public class EducationAcademicBean {
}
