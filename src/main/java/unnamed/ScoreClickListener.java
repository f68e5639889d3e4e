/*
 * Click on a message row's score: shows its whole text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter.NewMessageCenterMessageAdapter;

public class ScoreClickListener implements View.OnClickListener {
    private final NewMessageCenterMessageAdapter.MessageViewHolder holder;

    public ScoreClickListener(NewMessageCenterMessageAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so the toast shows whatever scoreText holds then, even
        // after the holder has been bound to another message.
        Toast.makeText(v.getContext(), holder.scoreText.getText(), Toast.LENGTH_SHORT).show();
    }
}
