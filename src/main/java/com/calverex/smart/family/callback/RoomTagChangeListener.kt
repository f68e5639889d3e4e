/*
 * Callback contract reporting tag creation, update, deletion and renaming, room-to-tag assignment
 * or removal, and tag errors.
 */
package com.calverex.smart.family.callback

interface RoomTagChangeListener {
    fun onTagCreated(tagId: Long)
    fun onTagUpdated(tagId: Long)
    fun onTagDeleted(tagId: Long)
    fun onTagNameChanged(newName: String)
    fun onRoomTagChanged(roomId: Long, tagName: String)
    fun onRoomTagRemoved(roomId: Long)
    fun onTagError(error: String)
}
