/*
 * RecyclerView adapter that renders each item with the first delegate that takes its kind.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

public class UIDelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseUIDelegate> delegates = new ArrayList<>();
    private List<Object> items = new ArrayList<>();

    /**
     * Setting delegates does not call notifyDataSetChanged, so set them before setItems for the
     * view types to be right.
     */
    public void setDelegates(ArrayList<BaseUIDelegate> delegates) {
        this.delegates = delegates;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The view type is the index of the first delegate whose isForViewType accepts the item. With
     * delegates [text, image] and an image item, this gives 1. An item that no delegate accepts
     * throws.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items.get(position))) {
                return i;
            }
        }
        throw new IllegalStateException("no delegate for item " + position);
    }

    /**
     * viewType is an index into the delegate list, so the list must not be reordered while holders
     * of the old types exist.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    /**
     * The holder's own view type picks the delegate that created it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(items.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
