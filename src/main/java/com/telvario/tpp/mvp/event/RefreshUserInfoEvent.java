package com.telvario.tpp.mvp.event;

/**
 * 更新用户信息
 */
public class RefreshUserInfoEvent {

}
