package com.calverex.smart.commonbiz.api.family;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.BaseService;

/**
 * 房间关系变化服务
 */
public abstract class AbsRoomDeviceRelationChangeService extends BaseService {
    /**
     * 关系发生变化
     *
     * @param homeId  家庭 ID
     * @param groupId 组 ID
     * @param add     新增的成员
     * @param remove  移除的成员
     */
    public abstract void onRelationChanged(long homeId, @Nullable Long groupId, List<String> add, List<String> remove);
}
