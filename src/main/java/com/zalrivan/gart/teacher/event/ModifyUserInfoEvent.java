package com.zalrivan.gart.teacher.event;

/**
 * 用户信息修改
 */
public class ModifyUserInfoEvent {
}
