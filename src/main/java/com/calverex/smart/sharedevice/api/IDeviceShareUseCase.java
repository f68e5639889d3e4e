/*
 * Contract for device and home sharing operations: accepting requests, listing, sharing,
 * cancelling and removing shared devices, updating remarks and status, sending invitations, and
 * querying share details. Every method returns void, so any outcome reaches the caller only
 * through the callback argument or a registered ShareListener. onDestroy closes the contract's
 * lifecycle.
 */
package com.calverex.smart.sharedevice.api;

import com.calverex.smart.device.share.bean.AcceptShareRequestBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

import unnamed.AcceptShareCallback;
import unnamed.CancelShareCallback;
import unnamed.InviteMemberCallback;
import unnamed.QueryShareDetailCallback;
import unnamed.QueryShareDevicesCallback;
import unnamed.QueryShareInfoDetailCallback;
import unnamed.QueryShareUserInfoCallback;
import unnamed.RemoveSharedDeviceCallback;
import unnamed.SendInvitationCallback;
import unnamed.ShareDevicesCallback;
import unnamed.ShareEvent;
import unnamed.ShareListener;
import unnamed.ShareMemberList;
import unnamed.UpdateRemarkCallback;

public interface IDeviceShareUseCase {

    void acceptShareRequest(AcceptShareRequestBean params, AcceptShareCallback callback);

    /**
     * Incoming share events reach the listener registered here; handleShareEvent accepts such
     * events directly.
     */
    void registerShareListener(ShareListener listener);

    void queryShareDevices(long homeId, QueryShareDevicesCallback callback);

    void removeSharedDevice(long deviceId, RemoveSharedDeviceCallback callback);

    void cancelShareByDevice(long shareId, CancelShareCallback callback);

    void updateShareRemark(String remarkName, UpdateRemarkCallback callback);

    /**
     * Unlike most methods here, the result comes back through the generic IThingResultCallback
     * rather than a dedicated callback type.
     */
    void updateShareStatus(String shareId, int type, IThingResultCallback callback);

    /**
     * deviceIds is a raw ArrayList, so the element type is not checked when compiling.
     */
    void shareDevices(long homeId, String name, String toId, ArrayList deviceIds, ShareDevicesCallback callback);

    void sendShareInvitation(String email, long deviceId, int duration, int templateId, SendInvitationCallback callback);

    void getShareInfo(String userId, IThingResultCallback callback);

    /**
     * The callback type is the one nested in ShareMemberList.
     */
    void getShareMemberList(long totalCount, ShareMemberList.Callback callback);

    void queryShareDetail(long userId, long shareId, QueryShareDetailCallback callback);

    void queryShareUserInfo(String shareId, QueryShareUserInfoCallback callback);

    void inviteHomeMember(long email, String memberId, String role, long roleId, InviteMemberCallback callback);

    void queryShareInfoDetail(String shareId, QueryShareInfoDetailCallback callback);

    void handleShareEvent(ShareEvent event);

    /**
     * Takes no callback and reports nothing to the caller.
     */
    void onDestroy();
}
