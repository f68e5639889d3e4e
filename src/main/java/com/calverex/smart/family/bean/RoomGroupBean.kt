/*
 * A named group (tag) of rooms; rooms without a tag come in a group with no name.
 */
package com.calverex.smart.family.bean

class RoomGroupBean(var roomGroupName: String? = null, var rooms: List<RoomBean?>? = null)
