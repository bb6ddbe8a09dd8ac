package com.telvario.tpp.bean;

import java.util.List;

/**
 * The education and degree choices.
 */
public class EducationAcademicBean {
    public List<String> education;
    public List<String> academicDegree;
}
