/*
 * Orders a message's AI tags: those the list highlights come first.
 */
package unnamed;

import com.calverex.smart.ipc.messagecenter.bean.AITagBean;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter.NewMessageCenterMessageAdapter;

import java.util.Comparator;

/**
 * Sorts tags that the holder's matchesAiTag accepts ahead of those it rejects.
 */
public class AiTagComparator implements Comparator<AITagBean> {
    private final NewMessageCenterMessageAdapter.MessageViewHolder holder;

    public AiTagComparator(NewMessageCenterMessageAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(AITagBean a, AITagBean b) {
        // The arguments are swapped so that matches come first. If only a matches,
        // Boolean.compare(false, true) is negative and a sorts before b. Two matches, or two
        // misses, give 0.
        return Boolean.compare(holder.matchesAiTag(b.getCode()), holder.matchesAiTag(a.getCode()));
    }
}
