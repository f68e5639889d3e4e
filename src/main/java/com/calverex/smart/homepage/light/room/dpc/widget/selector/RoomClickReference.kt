/*
 * The room-click action of the room selector: the clicked room becomes the light pages' room.
 */
package com.calverex.smart.homepage.light.room.dpc.widget.selector

import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.light.scene.ui.manager.LightRoomManager
import kotlin.jvm.internal.FunctionReferenceImpl

class RoomClickReference(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(room: Any?) {
        LightRoomManager.selectRoom(room as RoomBean)
    }
}
