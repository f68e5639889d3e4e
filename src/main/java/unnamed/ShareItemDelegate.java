/*
 * Shows a ShareUIData as its platform icon and passes taps to itemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.ShareItemClickListener;
import com.calverex.share.ShareUIData;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;

/**
 * isForViewType claims only ShareUIData items for this delegate. Each row is a bare ImageView
 * built in code rather than inflated from a layout.
 */
public class ShareItemDelegate extends BaseUIDelegate {
    private final Activity activity;
    /**
     * May stay null, and taps are dropped while it is. It is read at tap time, so setting it after
     * rows are bound still takes effect.
     */
    public ShareItemClickListener itemClickListener;

    public ShareItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(Object item) {
        return item instanceof ShareUIData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView icon = new ImageView(activity);
        // 12 dp converted to pixels and truncated by the cast: density 2.0 gives 24 px, and 1.5
        // gives 18 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        icon.setPadding(padding, padding, padding, padding);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the icon.
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder) {
        ShareUIData data = (ShareUIData) item;
        // The cast holds because onCreateViewHolder always makes the itemView an ImageView.
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageResource(data.res);
        icon.setSelected(data.checked);
        // Reset on every bind, so a recycled view reports the item it holds now.
        icon.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(v, activity, data);
            }
        });
    }
}
