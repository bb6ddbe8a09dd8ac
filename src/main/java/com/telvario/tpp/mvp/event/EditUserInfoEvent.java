/*
 * Value carrier whose four public, mutable fields are copied from the constructor without checks,
 * so any of the strings may be null.
 */
package com.telvario.tpp.mvp.event;

/**
 * 编辑用户信息 - 新增和修改数据
 */
public class EditUserInfoEvent {

    public int editType;
    public String content;
    public String education;
    public String qualificationId;

    public EditUserInfoEvent(int editType, String content, String education, String qualificationId) {
        this.editType = editType;
        this.content = content;
        this.education = education;
        this.qualificationId = qualificationId;
    }
}
