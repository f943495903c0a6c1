package com.galnovio.manager.view.base;

/**
 * Lifecycle stages of an activity, with NULL as the state before creation.
 */
public enum ActivityState {

    NULL, // 初始态
    CREATE, // 已创建
    START, // 已开始
    RESUME, // 已恢复
    RE_START, // 重新开始
    PAUSE, // 已暂停
    STOP, // 已停止
    DESTROY; // 已销毁
}
