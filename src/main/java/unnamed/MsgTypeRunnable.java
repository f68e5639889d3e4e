/*
 * Run after a message row's type text is laid out: action 1 shows the type in the row's type tag
 * when the type text could not show it whole.
 */
package unnamed;

import android.text.Layout;
import android.view.View;

import com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter.NewMessageCenterMessageAdapter;

public class MsgTypeRunnable implements Runnable {
    private final NewMessageCenterMessageAdapter.MessageViewHolder holder;
    private final String content;
    private final int action;

    public MsgTypeRunnable(NewMessageCenterMessageAdapter.MessageViewHolder holder, String content, int action) {
        this.holder = holder;
        this.content = content;
        this.action = action;
    }

    @Override
    public void run() {
        if (action != 1 || holder.msgTypeTag == null) {
            return;
        }
        Layout layout = holder.msgTypeText.getLayout();
        boolean cut = layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        holder.msgTypeTag.setText(content);
        holder.msgTypeTag.setVisibility(cut ? View.VISIBLE : View.GONE);
    }
}
