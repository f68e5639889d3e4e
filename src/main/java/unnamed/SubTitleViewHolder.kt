/*
 * Holder of a privacy-settings subtitle row.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.R

class SubTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once at construction; the !! throws at once if the view has no privacy_sub_title.
     */
    val title: TextView = view.findViewById(R.id.privacy_sub_title)!!
}
