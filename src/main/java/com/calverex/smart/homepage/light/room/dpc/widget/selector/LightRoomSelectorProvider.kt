/*
 * Supplies a room selector node to a container. It keeps the current home's room groups and the
 * selected room id, and fills a RoomSelectorAdapter with header and room rows. onInit registers
 * with LightRoomManager and loads the groups, and onRelease unregisters. Groups load first from
 * cache and then from a request whose success replaces them and re-attaches the node. needsRefresh
 * is set on attach or on a room change, handed to the adapter on bind, then cleared.
 */
package com.calverex.smart.homepage.light.room.dpc.widget.selector

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.dpcore.bean.ExtParam
import com.calverex.smart.dpcore.container.base.IContainer
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.home.ui.light.R
import com.calverex.smart.light.scene.ui.manager.LightRoomManager
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.AppContextHolder
import unnamed.BaseContainerNode
import unnamed.HomeManager
import unnamed.RoomListItem
import unnamed.RoomManageCallback
import unnamed.RoomRepository
import unnamed.RoomSelectorAdapter

class LightRoomSelectorProvider : BaseContainerNode(), LightRoomManager.RoomSelectListener {

    /**
     * Room chosen through LightRoomManager; it stays 0 until onInit reads the manager's current
     * room.
     */
    @JvmField
    var selectedRoomId = 0L
    /**
     * True until a bind passes it to the adapter.
     */
    @JvmField
    var needsRefresh: Boolean = true

    /**
     * Every read builds a new adapter, with room clicks wired to onRoomClicked and the manage
     * action to openRoomManage through references bound to this provider.
     */
    override val adapter: RecyclerView.Adapter<*>
        get() = RoomSelectorAdapter(
            RoomClickReference(1, this, LightRoomSelectorProvider::class.java, "onRoomClicked", "onRoomClicked(Lcom/calverex/smart/family/bean/RoomBean;)V", 0),
            RoomManageReference(1, this, LightRoomSelectorProvider::class.java, "openRoomManage", "openRoomManage(Landroid/content/Context;)V", 0)
        )
    /**
     * Holds only groups with at least one room, and reloadRoomGroups changes it in place.
     */
    @JvmField
    val roomGroups = ArrayList<RoomGroupBean>()

    class RoomManageReference(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

        override fun invoke(context: Any?) {
            // The argument must be a Context, because any other type throws at this cast.
            val context = context as Context
            HomeManager.openRoomManage(
                context,
                RoomManageCallback(context)
            )
        }
    }

    /**
     * With no valid home the list is emptied at once. A non-empty filtered cache replaces the list
     * straight away, while an empty cache keeps the old list until the request succeeds. Errors
     * are ignored and the current list stays.
     */
    fun reloadRoomGroups() {
        val homeId = HomeManager.getCurrentHomeId()
        if (homeId <= 0) {
            roomGroups.clear()
            return
        }

        val cached = RoomRepository().getCachedRoomGroups(homeId)
        val filteredCached = cached.filter { !it.rooms.isNullOrEmpty() }
        if (filteredCached.isNotEmpty()) {
            roomGroups.clear()
            roomGroups.addAll(filteredCached)
        }

        RoomRepository().requestRoomGroups(homeId, object : IResponse<ArrayList<RoomGroupBean>> {
            override fun onSuccess(result: ArrayList<RoomGroupBean>) {
                roomGroups.clear()
                result
                    .filter{ !it.rooms.isNullOrEmpty()}
                    .let{ roomGroups.addAll(it) }
                // The node is re-attached only once the fresh list is in place.
                container?.attachNode(this@LightRoomSelectorProvider)
            }
            override fun onError(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    override fun onAttach() {
        needsRefresh = true
        reloadRoomGroups()
        container?.attachNode(this)
    }

    override fun onInit(
        context: Context?,
        container: IContainer?,
        extParam: ExtParam
    ) {
        super.onInit(context, container, extParam)
        LightRoomManager.addListener(this)
        // The selection is read from the manager before the first load.
        selectedRoomId = LightRoomManager.currentRoomId
        reloadRoomGroups()
    }

    override fun onRelease() {
        val roomListeners = LightRoomManager.listeners
        roomListeners.remove(this)
    }

    override fun onRoomSelected(bean: RoomBean?, name: String?, requiresRefresh: Boolean) {
        // A null bean throws here, and picking the same room again only stores the id.
        val newId = bean!!.roomId
        val changed = selectedRoomId != newId
        selectedRoomId = newId
        if (changed) {
            needsRefresh = true
            reloadRoomGroups()
            container?.attachNode(this)
        }
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        if (adapter is RoomSelectorAdapter) {
            val items = adapter.items
            items.clear()
            val newItems = ArrayList<RoomListItem>()
            // Groups "A" and an unnamed one give Header(A), its rooms, Header(no-tag text), its
            // rooms, while a single unnamed group gives only its rooms.
            for (group in roomGroups) {
                // A group title is shown when the group is named or there is more than one group
                if (!group.roomGroupName.isNullOrEmpty() || roomGroups.size > 1) {
                    val title = if (!group.roomGroupName.isNullOrEmpty()) {
                        group.roomGroupName
                    } else if (roomGroups.size > 1) {
                        AppContextHolder.getAppContext().getString(R.string.room_no_tag_room_name)
                    } else {
                        ""
                    }
                    newItems.add(RoomListItem.Header(title!!))
                }
                for (room in group.rooms ?: emptyList()) {
                    newItems.add(RoomListItem.Room(room!!))
                }
            }
            items.addAll(newItems)
            // The selection and refresh flag reach the adapter before notify, and clearing the
            // flag afterwards means only the first bind after a change sees true.
            adapter.selectedRoomId = this.selectedRoomId
            adapter.needsRefresh = this.needsRefresh
            adapter.notifyDataSetChanged()
            needsRefresh = false
        }
    }

}
