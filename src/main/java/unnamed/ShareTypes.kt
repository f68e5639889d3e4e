/*
 * Parameter types of the device-share use case (IDeviceShareUseCase); nothing implements it here.
 */
package unnamed

interface AcceptShareCallback
interface QueryShareDevicesCallback
interface RemoveSharedDeviceCallback
interface CancelShareCallback
interface UpdateRemarkCallback
interface ShareDevicesCallback
interface SendInvitationCallback
interface QueryShareDetailCallback
interface QueryShareUserInfoCallback
interface InviteMemberCallback
interface QueryShareInfoDetailCallback
interface ShareListener
class ShareEvent
class ShareMemberList {
    interface Callback
}
class ShareItem
