package com.teldatra.alias1.enums;

/**
 * compareTo() and ordinal() follow declaration order, so reordering changes any comparison between
 * levels.
 */
public enum UserLevel {
    REGISTER_USER,//注册用户
    MIDDLE_USER,//中级用户
    HIGH_USER//高级用户
}
