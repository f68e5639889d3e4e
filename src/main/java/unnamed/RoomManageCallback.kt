/*
 * Result of the room management screen opened from a room selector: the context it was opened from.
 */
package unnamed

import android.content.Context

class RoomManageCallback(@JvmField val context: Context)
