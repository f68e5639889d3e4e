/*
 * Listener contract with one method that receives a GroupUpdateEventModel.
 */
package com.calverex.smart.interior.event;

import unnamed.GroupUpdateEventModel;

public interface GroupUpdateEvent {
    /**
     * 监听刷新公共..组事件
     * @param event 接收到的事件
     */
    void onEventMainThread(GroupUpdateEventModel event);
}
