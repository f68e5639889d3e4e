/*
 * List parts of the scene home tab: quick entries, the app list header, the apps and the
 * recommend/empty block, and the references that forward their clicks to the fragment.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.R
import com.calverex.smart.scene.home.tab.app.bean.AppChatItem
import com.calverex.smart.scene.home.tab.newhome.NewSceneHomeFragment

/**
 * Each kind of quick entry tile. title is the string resource id that QuickEntryAdapter shows;
 * tiles appear in list order, not enum order.
 */
enum class QuickEntryType(val title: Int) {
    AUTOMATION(R.string.scene_quick_automation),
    MANUAL(R.string.scene_quick_manual),
    TEMPLATE(R.string.scene_quick_template),
    RECOMMEND(R.string.scene_quick_recommend)
}

/** A quick entry tile; count is shown when known. */
data class QuickEntry(val type: QuickEntryType, val count: Int?)

/**
 * The primary constructor wraps an existing TextView. The secondary one builds a parentless
 * TextView that the RecyclerView attaches itself.
 */
class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    constructor(parent: ViewGroup) : this(TextView(parent.context).apply {
        // Padding is 12dp converted to pixels and truncated. At density 1.5 this gives 18 px, and
        // at 2.0 it gives 24 px, on every side.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    })
}

class QuickEntryAdapter(private val onClick: (QuickEntry) -> Unit) : RecyclerView.Adapter<TextHolder>() {
    private var entries = emptyList<QuickEntry>()

    /**
     * The passed list is stored as is, and every row is redrawn, with no diffing.
     */
    fun submitEntries(list: List<QuickEntry>) {
        entries = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(parent)

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        val entry = entries[position]
        val title = holder.text.context.getString(entry.type.title)
        // For a title "Automation" and a count of 3, the tile reads "Automation (3)". A null count
        // shows the title alone, while 0 shows "(0)".
        holder.text.text = if (entry.count == null) title else "$title (${entry.count})"
        // The listener is set on every bind, so a recycled view reports the entry it currently
        // shows.
        holder.text.setOnClickListener { onClick(entry) }
    }
}

/** Header of the app list, shown while showEmpty is set. */
class AppListAdapter : RecyclerView.Adapter<TextHolder>() {
    var showEmpty = false

    /**
     * There is one row while showEmpty is set and none otherwise. Setting the flag makes no notify
     * call of its own.
     */
    override fun getItemCount() = if (showEmpty) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(parent)

    override fun onBindViewHolder(holder: TextHolder, position: Int) = holder.text.setText(R.string.scene_app_list_title)
}

class AppAdapter(
    private val onClick: (AppChatItem) -> Unit,
    private val onLongClick: (AppChatItem) -> Unit,
    private val onEditClick: (AppChatItem, View) -> Unit
) : RecyclerView.Adapter<AppAdapter.AppHolder>() {
    private var items = emptyList<AppChatItem>()

    fun submitList(list: List<AppChatItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Two padded TextViews are made, one for the name and one for the edit action. AppHolder lays
     * them out in one row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppHolder(TextHolder(parent).text, TextHolder(parent).text)

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.itemView.setOnClickListener { onClick(item) }
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { onLongClick(item); true }
        // The edit callback receives the edit TextView that was tapped, together with the item.
        holder.edit.setOnClickListener { onEditClick(item, it) }
    }

    /**
     * The row is a new horizontal LinearLayout. The name has width 0 and weight 1, so it fills the
     * space left after the edit label.
     */
    class AppHolder(val name: TextView, val edit: TextView) : RecyclerView.ViewHolder(LinearLayout(name.context)) {
        init {
            edit.setText(R.string.scene_app_edit)
            (itemView as LinearLayout).apply {
                addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(edit)
            }
        }
    }
}

/** The recommend/empty block: one row per item, a tap runs the action. */
class RecommendAdapter(
    private val viewType: Int,
    private val action: View.OnClickListener,
    private val secondaryAction: View.OnClickListener?
) : RecyclerView.Adapter<TextHolder>() {
    /**
     * Only the size of the list matters: every row shows the same text whatever its Int value is.
     */
    private var items = emptyList<Int>()

    fun submitList(list: List<Int>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every row reports the constructor's viewType, so all rows share one holder kind.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(parent)

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.text.setText(R.string.scene_app_empty)
        holder.text.setOnClickListener(action)
        // A null secondaryAction clears any long-press listener left on a recycled view. Otherwise
        // the long press calls it with the pressed view and consumes the event.
        holder.text.setOnLongClickListener(secondaryAction?.let { a -> View.OnLongClickListener { a.onClick(it); true } })
    }
}

/** Click references: each forwards to the fragment method it names (the arguments of a function reference). */
class QuickEntryClickRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    (QuickEntry) -> Unit {
    /**
     * Of the constructor arguments, only receiver is used. The cast throws at construction when
     * receiver is null or not a NewSceneHomeFragment. The other click references below do the
     * same.
     */
    private val fragment = receiver as NewSceneHomeFragment

    override fun invoke(entry: QuickEntry) = fragment.onQuickEntryClick(entry)
}

class AppClickRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    (AppChatItem) -> Unit {
    private val fragment = receiver as NewSceneHomeFragment

    override fun invoke(item: AppChatItem) = fragment.onAppClick(item)
}

class AppLongClickRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    (AppChatItem) -> Unit {
    private val fragment = receiver as NewSceneHomeFragment

    override fun invoke(item: AppChatItem) = fragment.onAppLongClick(item)
}

class AppEditClickRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    (AppChatItem, View) -> Unit {
    private val fragment = receiver as NewSceneHomeFragment

    override fun invoke(item: AppChatItem, view: View) = fragment.onAppEditClick(item, view)
}
