/*
 * The room selector card: a title, an edit icon that opens room management, and the list of group
 * headers and rooms with the selected room checked. A click on a room hands it to onRoomClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.home.ui.light.databinding.LightRoomSelectorCardBinding
import com.calverex.smart.home.ui.light.databinding.LightRoomSelectorRoomItemBinding

/**
 * The outer adapter shows one card that holds a nested row list; onRoomClick receives the clicked
 * RoomBean and onManage the edit icon's context, and their return values are ignored.
 */
class RoomSelectorAdapter(
    private val onRoomClick: (Any?) -> Any?,
    private val onManage: (Any?) -> Any?,
) : RecyclerView.Adapter<RoomSelectorAdapter.CardHolder>() {
    /**
     * Headers and rooms in display order; rows read this list directly, so a change shows only
     * after the card is bound again.
     */
    val items: MutableList<RoomListItem> = ArrayList()
    /**
     * Compared with each room's roomId; it starts at 0, so before a selection is set only a room
     * whose id is 0 would be checked.
     */
    var selectedRoomId = 0L
    /**
     * When true, binding the card scrolls to the selected room; nothing here resets it.
     */
    var needsRefresh = false

    class CardHolder(val binding: LightRoomSelectorCardBinding) : RecyclerView.ViewHolder(binding.root)

    class RowHolder(val binding: LightRoomSelectorRoomItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One card while there are items and none for an empty list, so an empty selector shows
     * nothing.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = LightRoomSelectorCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager and edit click are set once per inflated card; binding only swaps the
        // row adapter.
        binding.rvRoomSelectorList.layoutManager = LinearLayoutManager(parent.context)
        binding.ivRoomSelectorEdit.setOnClickListener { onManage(it.context) }
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val list = holder.binding.rvRoomSelectorList
        // A new RowAdapter on each bind makes the rows read items and selectedRoomId again.
        list.adapter = RowAdapter()
        if (needsRefresh) {
            // Index among all rows, headers included: with [Header, Room 5, Room 7] and
            // selectedRoomId 7 it scrolls to 2; no match gives -1 and no scroll.
            val selected = items.indexOfFirst { it is RoomListItem.Room && it.room.roomId == selectedRoomId }
            if (selected >= 0) list.scrollToPosition(selected)
        }
    }

    inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LightRoomSelectorRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = holder.binding
            when (val item = items[position]) {
                is RoomListItem.Header -> {
                    row.tvRoomName.text = item.title
                    // A recycled holder may still carry a room's check and listener, so headers
                    // hide the check and clear the click.
                    row.ivRoomSelected.visibility = View.GONE
                    row.root.setOnClickListener(null)
                }
                is RoomListItem.Room -> {
                    row.tvRoomName.text = item.room.name
                    // INVISIBLE rather than GONE keeps the check's space, so names line up on
                    // selected and unselected rows.
                    row.ivRoomSelected.visibility =
                        if (item.room.roomId == selectedRoomId) View.VISIBLE else View.INVISIBLE
                    // The click only hands over the RoomBean; the check moves after the caller
                    // updates selectedRoomId and the card is bound again.
                    row.root.setOnClickListener { onRoomClick(item.room) }
                }
            }
        }
    }
}
