/*
 * Drives a RecyclerView of camera messages from a flat `messages` list, either loaded one-by-one
 * through `updateData` and `appendMessages` or grouped through `updateGroups`. Each load rebuilds
 * `items`, the flat rows actually shown, plus `positionIndex`, which maps a message index to its
 * row, and `sectionTitles`, which maps a row to its header text. Selection is kept as a message
 * index in `selectedPosition` and as an id in `selectedMessageId`, so it can be found again after
 * a reload. Partial refreshes use string payloads that the three-argument `onBindViewHolder`
 * reads. `MessageViewHolder` binds media, AI tags, lens tags and time text, and resizes media when
 * edit mode is on.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.glide.view.GlideDecryptImageView;
import com.calverex.smart.camera.base.activity.BaseCameraActivity;
import com.calverex.smart.camera.uiview.utils.DensityUtil;
import com.calverex.smart.ipc.camera.ui.R;
import com.calverex.smart.ipc.messagecenter.bean.AITagBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.utils.LensNameFormatter;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.utils.LensNameResolver;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.utils.MessageMediaExtractor;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.utils.MessageUtils;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.utils.NmcMultiCameraLogic;
import com.calverex.smart.message.base.activity.message.alarmmessage.NewAlarmMessageHourHeaderDecoration;
import com.calverex.smart.message.base.activity.message.alarmmessage.NewAlarmMessageSkeletonView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AiTagComparator;
import unnamed.ColorUtils;
import unnamed.DateUtils;
import unnamed.ImageLoadConfig;
import unnamed.ImageLoader;
import unnamed.LensNameCallback;
import unnamed.Logger;
import unnamed.MessageGroup;
import unnamed.MessageStateUtils;
import unnamed.MsgTypeRunnable;
import unnamed.PanelState;
import unnamed.ScoreClickListener;
import unnamed.SelectionChangeListener;
import unnamed.StringFormatter;
import unnamed.TimeZoneUtils;

/**
 * 智能消息列表适配器
 */
public final class NewMessageCenterMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NewAlarmMessageHourHeaderDecoration.HeaderProvider {
    private static final String TAG = "NewMessageCenterMessageAdapter";

    // 格式化时间（按系统 12/24 小时制）
    public static String formatTime(BaseCameraActivity activity, long timestamp, String timeZoneId) {
        // Picks a pattern from the system 12/24-hour setting: a 24-hour clock gives "HH:mm:ss", so
        // 14:37:05 stays 14:37:05. A 12-hour clock in English gives "2:37:05 PM", and in Chinese
        // the AM/PM marker comes first.
        SimpleDateFormat sdf;
        // Only the exact string "12" selects the 12-hour clock; a null or missing setting falls
        // through to the 24-hour pattern.
        boolean is12Format = "12".equals(Settings.System.getString(activity.getContentResolver(), Settings.System.TIME_12_24));
        if (is12Format) {
            // Only the language code is compared, so every Chinese locale, whatever its region,
            // gets the marker-first pattern in the default locale.
            if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                sdf = new SimpleDateFormat("a h:mm:ss");
            } else {
                sdf = new SimpleDateFormat("h:mm:ss a", Locale.ENGLISH);
            }
        } else {
            sdf = new SimpleDateFormat("HH:mm:ss");
        }
        // With an empty zone id the formatter keeps the device's default time zone; otherwise the
        // time is shown in the given zone.
        if (!TextUtils.isEmpty(timeZoneId)) {
            sdf.setTimeZone(TimeZoneUtils.getTimeZone(timeZoneId));
        }
        return DateUtils.format(timestamp, sdf);
    }

    // ========== 常量定义 ==========
    private static final int TYPE_MESSAGE = 0;
    /**
     * The skeleton check in `getItemViewType` tests `item.type == 1`, and `updateGroups` builds
     * its placeholder rows with this same value, so those placeholders are drawn as skeleton rows.
     */
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_MESSAGE_GROUP_LEFT = 2;
    private static final int TYPE_SKELETON = 3;

    // 选中变化监听器
    public SelectionChangeListener selectionChangeListener;

    // 编辑模式状态
    public boolean isEditMode;

    // 当前选中消息的 ID
    public String selectedMessageId;

    // 数据列表
    public final ArrayList<ListItem> items = new ArrayList<>();
    // 消息索引 -> 列表位置
    public int[] positionIndex = new int[0];
    /**
     * Holds an index into `messages`, not an adapter position; -1 means nothing is selected.
     * Notifications translate it through `positionIndex` first.
     */
    public int selectedPosition = -1;

    /**
     * Passed unchanged to every `ImageLoader.load` call made by the view holders.
     */
    public PanelState panelState = PanelState.CLOSE;

    /**
     * When true, `getItemCount` reports one extra trailing row at index `items.size()`, and that
     * row is bound as the loading spinner.
     */
    public boolean hasLoadMore = false;

    /**
     * Ids of the messages ticked in edit mode; kept in step with each bean's delete flag by
     * `selectAllMessages` and `clearSelection`.
     */
    public final HashSet<String> selectedIds = new HashSet<>();

    // 点击监听器
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        // Shared by every message row; `bind` attaches it to a row only when the row has media or
        // edit mode is on.
        @Override
        public void onClick(View v) {
            // `bind` stores the bound message as the row's plain tag, so a row that has never been
            // bound returns here without doing anything.
            final CameraMessageBean message = (CameraMessageBean) v.getTag();
            if (message == null) return;

            // 如果不是编辑模式且消息禁用，不处理
            if (!isEditMode && MessageStateUtils.isDisabled(message)) {
                // Disabled messages ignore taps outside edit mode, but in edit mode they can still
                // be selected and reported.
                return;
            }

            // 优先从 Adapter 获取 position，找不到时使用绑定时设置的 position
            int currentPosition = indexOfMessage(message.getId());
            // `indexOfMessage` needs the id to be present in `messages`; if it is not, the message
            // index written under `nmc_tag_bound_position` at bind time is used instead.
            if (currentPosition < 0) {
                Integer boundPosition = (Integer) v.getTag(R.id.nmc_tag_bound_position);
                currentPosition = boundPosition != null ? boundPosition : -1;
            }

            // 更新当前选中项
            if (isValidPosition(currentPosition)) {
                // Selection is only updated for a valid message index; the click callback below
                // fires even when no valid index was found.
                selectPosition(currentPosition);
            }

            // 触发点击回调
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(message);
            }
        }
    };

    /**
     * One config object shared by all image loads in this adapter.
     */
    public final ImageLoadConfig imageLoadConfig = new ImageLoadConfig();

    // 时间更新标志
    public boolean isRefreshPending = false;

    // Section 标题映射：position -> 标题
    public final LinkedHashMap<Integer, String> sectionTitles = new LinkedHashMap<>();

    /**
     * Read both when view types are chosen and inside `bind`, so changing it needs a full rebind
     * before rows switch between the grouped and single layouts.
     */
    public boolean isGroupedLayout = false;

    /**
     * The flat message list. Its indices are the `position` values held by message `ListItem`s and
     * the values used for `selectedPosition`.
     */
    public final ArrayList<CameraMessageBean> messages = new ArrayList<>();

    public final BaseCameraActivity activity;
    public final LayoutInflater inflater;

    /**
     * Used as the time zone for formatting, and also as the argument to `LensNameResolver.resolve`
     * and `getLensMap`.
     */
    public final String timeZoneId;

    // 点击事件回调
    public final OnItemClickListener onItemClickListener;

    /**
     * Raw list whose elements are cast to `AITagBean` in `matchesAiTag`. When it is empty, tag
     * sorting and green highlighting are skipped.
     */
    public ArrayList aiTags;
    /**
     * Looked up by a message's source ids in `bind` to find the tag icons to draw.
     */
    public HashMap<String, AITagBean> aiTagMap;

    /**
     * `inflater` comes from the activity, so inflated rows use the activity's theme.
     */
    public NewMessageCenterMessageAdapter(BaseCameraActivity activity,
                                           String timeZoneId,
                                           OnItemClickListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.timeZoneId = timeZoneId;
        this.onItemClickListener = listener;

        aiTags = new ArrayList();
        aiTagMap = new HashMap<>();
        if (!TextUtils.isEmpty(timeZoneId)) {
            // 标记回调是否在解析调用期间同步触发
            boolean[] isResolving = {true};
            // The one-element array lets the callback read whether `resolve` is still on the
            // stack: it holds true for any synchronous call and false for any later one.
            LensNameResolver.resolve(activity, timeZoneId, new LensNameCallback(this, isResolving));
            // Cleared right after `resolve` returns, so a callback that fires later sees false.
            isResolving[0] = false;
        }
    }

    /**
     * True only for rows that begin a new section as computed by `rebuildSectionIndex`.
     */
    public boolean hasSection(int position) {
        return sectionTitles.containsKey(position);
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return hasSection(position);
    }

    @Override
    public String getHeaderText(int position) {
        return sectionTitles.get(position);
    }

    // ========== RecyclerView.Adapter 核心方法 ==========

    @Override
    public int getItemCount() {
        // Rows come from `items`, not `messages`, so grouped placeholders are counted too.
        final int count = items.size();
        return hasLoadMore ? count + 1 : count; // 多出来的一行用于展示加载更多
    }

    @Override
    public int getItemViewType(int position) {
        // 尾部加载行
        if (hasLoadMore && position == items.size()) {
            // The extra row reported by `getItemCount` sits at exactly `items.size()`; it has no
            // entry in `items`.
            return TYPE_LOADING;
        }

        // 检查是否是骨架屏占位项
        ListItem item = getItemAt(position);
        // `getItemAt` returns null for out-of-range positions, so the null check also covers any
        // stray index.
        if (item != null && item.type == 1) {
            return TYPE_SKELETON;
        }

        // In grouped mode every real message row uses the grouped view type, which makes the
        // holder show cloud time and score instead of type text.
        if (isGroupedLayout) {
            return TYPE_MESSAGE_GROUP_LEFT;
        }
        return TYPE_MESSAGE;
    }

    /**
     * 追加消息（按 ID 去重）
     *
     * @return 实际追加的条数
     */
    public int appendMessages(List<CameraMessageBean> newMessages) {
        // Appends only messages whose id is non-null, not already in `messages`, and not repeated
        // within the batch; it returns how many were added.
        if (newMessages == null || newMessages.isEmpty()) {
            return 0;
        }
        // Snapshot of the current ids. Existing messages with a null id are left out, so they
        // never block a new message.
        HashSet<String> existingIds = new HashSet<>();
        for (CameraMessageBean m : messages) {
            if (m != null && m.getId() != null) {
                existingIds.add(m.getId());
            }
        }
        ArrayList<CameraMessageBean> added = new ArrayList<>();
        // Guards against duplicates inside the new batch itself, e.g. ids [a, b, a] with nothing
        // existing add only a and b.
        HashSet<String> seenIds = new HashSet<>();
        for (CameraMessageBean msg : newMessages) {
            String id = msg != null ? msg.getId() : null;
            if (id != null && !existingIds.contains(id) && !seenIds.contains(id)) {
                added.add(msg);
                seenIds.add(id);
            }
        }
        if (added.isEmpty()) {
            return 0;
        }
        // Recorded before `rebuildItems` so the insert notification starts at the old row count;
        // `rebuildItems` gives one row per message with no placeholders.
        int oldSize = items.size();
        messages.addAll(added);
        rebuildItems();
        // Example: 10 rows and 3 new messages notify an insert of 3 rows at positions 10 to 12.
        notifyItemRangeInserted(oldSize, added.size());
        return added.size();
    }

    /**
     * 清除编辑模式下的全部勾选
     */
    public void clearSelection() {
        // Unticks every message and rebinds all rows; `selectedPosition` is not changed.
        selectedIds.clear();
        for (CameraMessageBean m : messages) m.setDelete(false);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first match, or -1 for a null id or an empty list. Message
     * indices, not row positions, are returned.
     */
    public int indexOfMessage(String messageId) {
        if (messageId == null || messages.isEmpty()) return -1;
        for (int i = 0; i < messages.size(); i++) {
            CameraMessageBean m = messages.get(i);
            if (m != null && messageId.equals(m.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取列表位置对应的列表项
     */
    @Nullable
    public ListItem getItemAt(int position) {
        // Returns null for the trailing loading row, because that row's position equals
        // `items.size()`.
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Checks a message index against `messages`, not a row position against `items`.
     */
    public boolean isValidPosition(int position) {
        return position >= 0 && position < messages.size();
    }

    /**
     * Full bind. Loading and skeleton rows only get their animation started; message rows are
     * bound from the message their `ListItem` points to.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 绑定尾部加载行
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            // The animation is created and started once per holder; `onViewRecycled` clears it, so
            // a reused holder starts it again.
            if (loadingHolder.loadingIcon != null && loadingHolder.animation == null) {
                loadingHolder.animation = AnimationUtils.loadAnimation(
                        loadingHolder.itemView.getContext(), com.calverex.smart.ipc.camera.panel.R.anim.loading_rotate);
                loadingHolder.loadingIcon.startAnimation(loadingHolder.animation);
            }
            return;
        } else if (holder instanceof SkeletonViewHolder) {
            SkeletonViewHolder skeletonHolder = (SkeletonViewHolder) holder;
            // The `animating` flag stops a second bind from scheduling another frame while the
            // skeleton is already animating.
            if (skeletonHolder.skeleton != null && !skeletonHolder.skeleton.animating) {
                skeletonHolder.skeleton.animating = true;
                skeletonHolder.skeleton.postInvalidateOnAnimation();
            }
            return;
        }

        if (!(holder instanceof MessageViewHolder)) return;

        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        ListItem item = getItemAt(position);
        // Only message rows carry a real message index; placeholders store -1 and are dropped by
        // `isValidPosition`.
        int messageIndex = (item != null && item.type == TYPE_MESSAGE) ? item.position : -1;
        if (!isValidPosition(messageIndex)) {
            return;
        }

        CameraMessageBean currentMessage = messages.get(messageIndex);

        // 存储 position 到 itemView，供 itemClickListener 获取（分组模式需要）
        messageHolder.itemView.setTag(R.id.nmc_tag_bound_position, messageIndex);

        // `bind` sets content and clickability; the selection styling below must come after it,
        // because `bind` can change whether the play icon is visible.
        messageHolder.bind(currentMessage, isEditMode, activity, itemClickListener);

        // 绑定播放状态（选中状态等）
        boolean isSelected = (messageIndex == selectedPosition);
        // Highlighting needs the row to be selected, not disabled, and the adapter not in edit
        // mode; every other row gets the play icon and normal colours.
        if (isSelected && !MessageStateUtils.isDisabled(currentMessage) && !isEditMode) {
            // 选中状态
            messageHolder.applyTextColors(true);
            if (messageHolder.playIcon != null && messageHolder.playIcon.getVisibility() == View.VISIBLE) {
                messageHolder.playIcon.setImageResource(R.drawable.camera_cloud_storage_pause); // 选中时显示暂停图标
            }
        } else {
            // 非选中状态
            messageHolder.applyTextColors(false);
            if (messageHolder.playIcon != null && messageHolder.playIcon.getVisibility() == View.VISIBLE) {
                messageHolder.playIcon.setImageResource(R.drawable.camera_cloud_storage_play);
            }
        }
    }

    /**
     * Every view type other than loading and skeleton inflates the same message layout; `viewType`
     * only changes which text views the holder shows.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = inflater.inflate(R.layout.nmc_include_loading,
                    parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == TYPE_SKELETON) {
            View view = inflater.inflate(R.layout.nmc_item_message_skeleton, parent, false);
            return new SkeletonViewHolder(view);
        } else {
            // 创建新视图
            View view = inflater.inflate(R.layout.nmc_item_message, parent, false);
            // The view type is fixed for the holder's whole life, so its choice of grouped or
            // single text fields is never changed later.
            return new MessageViewHolder(view, viewType);
        }
    }

    /**
     * Undoes what binding set up on each kind of holder, so a reused holder starts clean.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // 清理动画和状态
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            if (loadingHolder.loadingIcon != null) {
                // The field is cleared along with the animation, so the next bind's null check
                // starts it again.
                loadingHolder.loadingIcon.clearAnimation();
                loadingHolder.animation = null;
            }
        } else if (holder instanceof SkeletonViewHolder) {
            SkeletonViewHolder skeletonHolder = (SkeletonViewHolder) holder;
            if (skeletonHolder.skeleton != null) {
                // Lets the next bind restart the skeleton's frame loop.
                skeletonHolder.skeleton.animating = false;
            }
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            // Resetting the applied sizes forces the next `bind` to write layout params again; the
            // `original*` values are kept so normal size can still be restored.
            messageHolder.appliedWidth = -1;
            messageHolder.appliedHeight = -1;
            messageHolder.appliedMarginStart = -1;
        }
    }

    /**
     * 重建消息索引映射和 Section 标题
     */
    public void rebuildSectionIndex() {
        // The array is sized by `messages`, and each message row writes its row position into it.
        // Example: group A holds 2 messages and 1 placeholder, group B holds 1 message; the rows
        // are [m0, m1, p, m2] and `positionIndex` is [0, 1, 3].
        positionIndex = new int[messages.size()];
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item.type == TYPE_MESSAGE) {
                int messageIndex = item.position;
                // Indices outside the array are skipped; any slot that no message row fills stays
                // 0.
                if (messageIndex >= 0 && messageIndex < positionIndex.length) {
                    positionIndex[messageIndex] = i;
                }
            }
        }

        // Keys are added in ascending row order, so the map's iteration order follows the list.
        sectionTitles.clear();
        String lastTitle = null;
        MessageGroup lastGroup = null;
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            MessageGroup group = item.group;
            boolean isNewSection = true;
            String title = item.title;
            if (group != null) {
                // 分组模式：按分组划分 section
                if (group == lastGroup) {
                    // In grouped mode, sections break on the group object's identity (`==`), not
                    // on its title, so two groups with the same title still get two headers.
                    isNewSection = false;
                }
                lastGroup = group;
            } else {
                // 单条模式：按标题划分 section
                isNewSection = !title.equals(lastTitle);
            }
            if (isNewSection) {
                sectionTitles.put(i, title);
            }
            // Updated in both modes, but only the single-message branch reads it. Example: titles
            // [14:00, 14:00, 13:00] give sections {0: 14:00, 2: 13:00}.
            lastTitle = title;
        }
    }

    /**
     * 由消息列表重建列表项（按小时作为标题）
     */
    public void rebuildItems() {
        // One row per message, with no groups or placeholders; the title is the message's hour.
        items.clear();
        // Minutes are a literal "00" in the pattern, so a message at 14:37:05 gets the title
        // "14:00".
        DateFormat hourFormat = new SimpleDateFormat("HH:00", Locale.getDefault());
        hourFormat.setTimeZone(TimeZoneUtils.getTimeZone(timeZoneId));
        for (int i = 0; i < messages.size(); i++) {
            CameraMessageBean msg = messages.get(i);
            // `getTime()` is multiplied by 1000 before being wrapped in a `Date`, so it is read as
            // seconds; a null message gets an empty title.
            String title = msg != null ? hourFormat.format(new Date(msg.getTime() * 1000L)) : "";
            // Keys take the form "m:" plus the id. A message without an id falls back to a key
            // built from its index, so each row still has a key.
            String key = "m:" + (msg != null && msg.getId() != null ? msg.getId() : StringFormatter.concat(i, "idx"));
            items.add(new ListItem(TYPE_MESSAGE, msg, i, null, title, key));
        }
        // Must run after `items` is filled, because both `positionIndex` and `sectionTitles` are
        // built from it.
        rebuildSectionIndex();
    }

    /**
     * Notifies the old row with the "restore_selected" payload so only its play state and colours
     * are rebound, then reports -1. Nothing is notified when nothing was selected.
     */
    public void clearSelectedPosition() {
        selectedMessageId = null;
        if (selectedPosition >= 0) {
            int oldPosition = selectedPosition;
            // If the list was replaced and the old index is past `positionIndex`, no row is
            // refreshed, but the selection is still cleared.
            int oldFlatPosition = oldPosition < positionIndex.length ? positionIndex[oldPosition] : -1;
            if (oldFlatPosition >= 0) {
                notifyItemChanged(oldFlatPosition, "restore_selected");
            }
            selectedPosition = -1;
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged(-1, null);
            }
        }
    }

    /**
     * Ticks every message and marks each one for deletion, then rebinds all rows.
     */
    public void selectAllMessages() {
        selectedIds.clear();
        for (CameraMessageBean m : messages) {
            selectedIds.add(m.getId());
            m.setDelete(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中指定消息索引
     */
    public void selectPosition(int position) {
        // Takes a message index; out-of-range values are ignored.
        if (!isValidPosition(position)) {
            return;
        }
        CameraMessageBean message = messages.get(position);
        boolean isDisabled = MessageStateUtils.isDisabled(message);

        // 编辑模式：只记录选中项，不刷新视图也不回调
        if (isEditMode) {
            // Edit mode only records the selection: no row refresh and no listener call.
            selectedPosition = position;
            selectedMessageId = message != null ? message.getId() : null;
            return;
        }

        // 恢复旧选中项
        int oldPosition = selectedPosition;
        // The old row is restored only when it differs from the new one, is still in range, and is
        // not disabled; disabled rows were never highlighted.
        if (oldPosition != -1 && oldPosition != position && isValidPosition(oldPosition)
                && !MessageStateUtils.isDisabled(messages.get(selectedPosition))) {
            int oldFlatPosition = (selectedPosition >= 0 && selectedPosition < positionIndex.length)
                    ? positionIndex[selectedPosition] : -1;
            if (oldFlatPosition >= 0) {
                notifyItemChanged(oldFlatPosition, "restore_selected");
            }
        }

        // The listener is told about every valid selection, disabled messages included.
        selectedPosition = position;
        selectedMessageId = message != null ? message.getId() : null;
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(position, message);
        }

        // Disabled messages are selected and reported but not highlighted, which matches the
        // checks in the bind code.
        if (!isDisabled) {
            int newFlatPosition = (selectedPosition >= 0 && selectedPosition < positionIndex.length)
                    ? positionIndex[selectedPosition] : -1;
            if (newFlatPosition >= 0) {
                notifyItemChanged(newFlatPosition, "change_selected");
            }
        }
    }

    /**
     * 更新数据（分组形式）
     *
     * @param groupList      分组数据
     * @param resetSelection 是否先清除选中状态
     */
    public void updateGroups(@Nullable final ArrayList<MessageGroup> groupList, boolean resetSelection) {
        // 清除选中状态
        if (resetSelection) {
            // The reset is reported at once, so `oldSelected` below reads -1; a second callback
            // then fires only if the message is found again, which cannot happen once the id is
            // cleared.
            selectedPosition = -1;
            selectedMessageId = null;
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged(-1, null);
            }
        }

        // 保存旧数据用于 DiffUtil（不修改）
        final ArrayList<ListItem> oldItems = new ArrayList<>(items);
        // Built in full before the adapter's lists are touched; `oldItems` above is a copy, so it
        // keeps the pre-update rows for the diff.
        final ArrayList<ListItem> newItems = new ArrayList<>();
        final ArrayList<CameraMessageBean> newMessages = new ArrayList<>();

        if (groupList != null) {
            for (MessageGroup group : groupList) {
                int count = group.messages.size();
                // Groups with neither messages nor placeholders produce no rows, which also keeps
                // them out of section headers.
                if (group.getPlaceholderCount() + count == 0) {
                    continue;
                }

                for (CameraMessageBean msg : (ArrayList<CameraMessageBean>) group.messages) {
                    // Message indices run across all groups, so the second group's first message
                    // follows on from the first group's last.
                    int msgIndex = newMessages.size();
                    newMessages.add(msg);
                    newItems.add(new ListItem(TYPE_MESSAGE, msg, msgIndex, group, group.title,
                            "m:" + (msg != null && msg.getId() != null ? msg.getId() : StringFormatter.concat(msgIndex, "idx"))));
                }

                // 追加占位项
                int placeholderCount = group.getPlaceholderCount();
                // Placeholders come after the group's messages, share its title and group, and get
                // the key "p:" + group id + ":" + ordinal, which keeps them apart from message
                // keys.
                for (int i = 0; i < placeholderCount; i++) {
                    final ListItem item = new ListItem(TYPE_LOADING, null, -1, group, group.title,
                            "p:" + group.id + ":" + i);
                    newItems.add(item);
                }
            }
        }

        // 更新 messages 和 items
        messages.clear();
        // The adapter's lists are swapped before the diff is sent, because the rebinds that follow
        // the notifications read `messages` and `items`.
        messages.addAll(newMessages);

        items.clear();
        items.addAll(newItems);
        // Rebuilt from the new rows so that the selection lookups and the section headers used
        // during rebinds match them.
        rebuildSectionIndex();

        // 保留旧选中项
        final int oldSelected = selectedPosition;

        // 使用 messageId 获取新的选中位置（避免列表数据变化导致位置错乱）
        if (selectedMessageId != null) {
            // The selection follows the message id rather than the old index, e.g. a selected
            // message that moved from index 5 to index 2 stays selected.
            selectedPosition = indexOfMessage(selectedMessageId);
        } else {
            selectedPosition = -1;
        }

        // 如果 messageId 找不到对应的消息（可能被删除），清除选中的 messageId
        if (selectedPosition < 0) {
            // A selected message that no longer exists clears the selection completely.
            selectedMessageId = null;
        }

        // 计算 DiffUtil
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new DiffCallback(this, oldItems, hasLoadMore, newItems, oldSelected),
                false
        );

        // 应用 DiffResult 到 Adapter
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // The insert, remove and change notifications come from comparing the old and new row
        // snapshots, not from a full dataset refresh.
        diffResult.dispatchUpdatesTo(updateCallback);

        // 触发回调通知选中位置变化（使用 messageId 找到的新位置）
        if (selectionChangeListener != null && oldSelected != selectedPosition) {
            // Fires only when the index actually moved, passing null for the message when the new
            // index is -1.
            CameraMessageBean selectedMessage = (isValidPosition(selectedPosition))
                    ? messages.get(selectedPosition) : null;
            selectionChangeListener.onSelectionChanged(selectedPosition, selectedMessage);
        }
    }

    /**
     * 更新数据（单条形式）
     */
    public void updateData(final List<CameraMessageBean> newMessages) {
        // Replaces the whole list. Messages that are null, have a null id, or repeat an id are
        // dropped, keeping the first occurrence.
        messages.clear();
        ArrayList<CameraMessageBean> deduplicated;

        if (newMessages != null && !newMessages.isEmpty()) {
            // 去重：使用 HashSet 记录已见过的 ID
            HashSet<String> seenIds = new HashSet<>();
            deduplicated = new ArrayList<>();

            for (CameraMessageBean msg : newMessages) {
                if (msg != null) {
                    String id = msg.getId();
                    // Unlike `rebuildItems`, this step drops messages without an id instead of
                    // giving them an index-based key.
                    if (id != null && !seenIds.contains(id)) {
                        deduplicated.add(msg);
                        seenIds.add(id);
                    }
                }
            }
        } else {
            deduplicated = new ArrayList<>();
        }
        messages.addAll(deduplicated);
        // Selection is always cleared here, even when the selected message is still in the new
        // list.
        selectedPosition = -1;
        selectedMessageId = null;

        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(-1, null);
        }

        // Rows, section index and headers are rebuilt before the full refresh, so the refresh
        // binds against the new rows.
        rebuildItems();
        notifyDataSetChanged();
    }

    // 播放状态绑定方法
    public void bindPlayState(MessageViewHolder vh, int position, CameraMessageBean item) {

        // Same styling rule as the full bind: the accent colours and pause icon need the row to be
        // selected, not disabled, and the adapter not in edit mode.
        boolean isSelected = (position == selectedPosition);

        if (isSelected
                && !MessageStateUtils.isDisabled(item) // 不是禁用状态
                && !isEditMode) { // 不是编辑模式
            // 选中状态
            vh.applyTextColors(true);

            if (vh.playIcon != null && vh.playIcon.getVisibility() == View.VISIBLE) {
                vh.playIcon.setImageResource(R.drawable.camera_cloud_storage_pause);
            }
        } else {
            // 非选中状态
            vh.applyTextColors(false);
            // 重置播放图标
            if (vh.playIcon != null && vh.playIcon.getVisibility() == View.VISIBLE) {
                vh.playIcon.setImageResource(R.drawable.camera_cloud_storage_play);
            }
        }
    }

    /**
     * Partial bind. Loading and skeleton rows are handled the same way as in the full bind, and
     * any other holder type goes to the default handling.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Loading和Skeleton类型不支持payloads
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            if (loadingHolder.loadingIcon != null && loadingHolder.animation == null) {
                loadingHolder.animation = AnimationUtils.loadAnimation(
                        loadingHolder.itemView.getContext(), com.calverex.smart.ipc.camera.panel.R.anim.loading_rotate);
                loadingHolder.loadingIcon.startAnimation(loadingHolder.animation);
            }
            return;
        } else if (holder instanceof SkeletonViewHolder) {
            SkeletonViewHolder skeletonHolder = (SkeletonViewHolder) holder;
            if (skeletonHolder.skeleton != null && !skeletonHolder.skeleton.animating) {
                skeletonHolder.skeleton.animating = true;
                skeletonHolder.skeleton.postInvalidateOnAnimation();
            }
            return;
        } else if (!(holder instanceof MessageViewHolder)) {
            // The base adapter's three-argument bind calls the two-argument one, so such holders
            // get a full bind.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        final MessageViewHolder vh = (MessageViewHolder) holder;

        // 当 payloads 为空时，交给父类进行完整绑定
        if (payloads.isEmpty()) {
            // With no payload this becomes a full rebind through the two-argument method.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // 获取实际的数据索引
        ListItem item = getItemAt(position);
        // Placeholder rows and the loading row give -1, which the checks below reject.
        int messageIndex = (item != null && item.type == TYPE_MESSAGE) ? item.position : -1;

        // Only the first recognised payload is applied, and then the method returns; unrecognised
        // payloads fall through to a full bind.
        for (Object payload : payloads) {
            if ("change_selected".equals(payload) || "restore_selected".equals(payload)) {
                if (isValidPosition(messageIndex)) {
                    CameraMessageBean message = messages.get(messageIndex);
                    bindPlayState(vh, messageIndex, message);
                }
                // Selection payloads only restyle the row's colours and play icon, leaving images
                // and tags alone.
                return;
            } else if ("edit_mode_selection_changed".equals(payload)) {
                if (isValidPosition(messageIndex)) {
                    CameraMessageBean message = messages.get(messageIndex);
                    // 只更新选中状态，不重新绑定整个View
                    boolean isDelete = message.isDelete();
                    // Flips just the tick state from the bean's delete flag, without running
                    // `bind`'s layout resizing.
                    if (vh.selectIcon != null) {
                        vh.selectIcon.setSelected(isDelete);
                    }
                }
                return;
            } else if ("cloud_data_updated".equals(payload)) {
                // 云数据更新时需要完整重新绑定
                if (isValidPosition(messageIndex)) {
                    CameraMessageBean message = messages.get(messageIndex);
                    // Cloud updates rebind content and then reapply selection styling, in the same
                    // order as the full bind.
                    vh.itemView.setTag(R.id.nmc_tag_bound_position, messageIndex);
                    vh.bind(message, isEditMode, activity, itemClickListener);
                    bindPlayState(vh, messageIndex, message);
                }
                return;
            }
        }

        // 其他 payload 交给父类处理
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 非选中文字颜色：非彩色模式下使用白色
     */
    private static int finalColorOf(float alpha, int baseColor) {
        // Applies 0.9 or another alpha to the base colour.
        int color = ColorUtils.withAlpha(alpha, baseColor);
        if (!ColorUtils.isColorEnabled) {
            // -1 is 0xFFFFFFFF, so the requested alpha is discarded along with the base colour.
            color = -1;
        }
        return color;
    }

    // ========== 监听器接口定义 ==========

    /**
     * 消息项点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击消息项
         *
         * @param message 点击的消息
         */
        void onItemClick(CameraMessageBean message);
    }

    public interface OnSelectionChangeListener {
    }

    // ========== 内部数据结构 ==========

    /**
     * 轻量化列表项数据结构
     */
    public static final class ListItem {
        /**
         * Type value: 0 for message rows, and 1 for placeholder rows, which are shown as
         * skeletons.
         */
        public final int type;
        @Nullable
        public final CameraMessageBean message;
        /**
         * Index into `messages` for message rows; -1 for placeholders.
         */
        public final int position;
        @Nullable
        public final MessageGroup group;

        @NonNull
        public final String title;
        /**
         * Keys start with "m:" for messages and "p:" for placeholders, so a message and a
         * placeholder never share a key.
         */
        @NonNull
        public final String key;

        /**
         * Every row holds the title used by `rebuildSectionIndex` and the group, if any; the group
         * is null for rows built by `rebuildItems`.
         */
        public ListItem(int type, @Nullable CameraMessageBean msg, int pos, @Nullable MessageGroup group, @NonNull String title, @NonNull String key) {
            this.type = type;
            this.message = msg;
            this.position = pos;
            this.group = group;
            this.title = title;
            this.key = key;
        }
    }

    // ========== ViewHolder 定义 ==========

    /**
     * 加载更多ViewHolder
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bind starts it, and cleared on recycle; the bind code starts it
         * only while this is null.
         */
        public Animation animation;
        public final ImageView loadingIcon;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            // May be null if the layout lacks the view; every use checks for that.
            loadingIcon = itemView.findViewById(R.id.imgLoading);
        }
    }

    public static final class SkeletonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Its `animating` flag is switched by bind and recycle to start and stop the frame loop.
         */
        public final NewAlarmMessageSkeletonView skeleton;

        public SkeletonViewHolder(@NonNull View itemView) {
            super(itemView);
            skeleton = itemView.findViewById(R.id.skeleton_container);
        }
    }

    /**
     * 消息ViewHolder
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_STATE = 0;

        /**
         * Set at the end of every `bind`; true means the row has no media to show, which also
         * makes it unclickable outside edit mode.
         */
        public boolean mediaHidden = false; // 是否隐藏了媒体内容
        /**
         * Remembers which anchor the content text last used, so its layout params are rewritten
         * only when the message type's emptiness changes.
         */
        public boolean msgTypeEmpty = false;

        // 缓存原始尺寸（用于退出编辑模式后恢复）
        public int originalWidth = -1;
        /**
         * Captured the first time this holder is bound in edit mode; normal mode later restores
         * these values.
         */
        public int originalHeight = -1;
        public int originalMarginStart = -1;

        // 缓存当前应用的尺寸（用于避免重复设置）
        public int appliedWidth = -1;
        /**
         * The size last written to the layout params, or -1 after recycling; `bind` compares
         * against it to skip identical updates.
         */
        public int appliedHeight = -1;
        public int appliedMarginStart = -1;

        public final ImageView playIcon;
        public final TextView timeText;
        public final TextView cloudTimeText;
        public final TextView scoreText;
        public final TextView msgTypeText;
        public final TextView msgTypeTag;
        public final GlideDecryptImageView mediaImage;
        public final ImageView selectIcon;
        public final TextView contentText;
        public final LinearLayout aiTagContainer;
        public final FlexboxLayout tagFlexLayout;
        public final View mediaContainer;
        public final ConstraintLayout mediaRow;

        /**
         * Looks up all child views once. Several may be missing from the layout, so later code
         * checks them for null.
         */
        public MessageViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.icon_play);
            CardView mediaCard = itemView.findViewById(R.id.media_container);
            timeText = itemView.findViewById(R.id.text_time);
            cloudTimeText = itemView.findViewById(R.id.text_cloud_time);
            scoreText = itemView.findViewById(R.id.text_score);
            msgTypeText = itemView.findViewById(R.id.text_msg_type);
            msgTypeTag = itemView.findViewById(R.id.text_msg_type_tag);
            mediaImage = itemView.findViewById(R.id.image_media);
            selectIcon = itemView.findViewById(R.id.select_icon);
            contentText = itemView.findViewById(R.id.text_content);
            aiTagContainer = itemView.findViewById(R.id.ll_ai_tag);
            tagFlexLayout = itemView.findViewById(R.id.multi_camera_tag);
            mediaContainer = itemView.findViewById(R.id.media_container);
            mediaRow = itemView.findViewById(R.id.media_row);

            // Grouped rows show cloud time and score, while single rows show time and message
            // type; the type tag is hidden only in grouped rows.
            if (viewType == TYPE_MESSAGE_GROUP_LEFT) {
                if (cloudTimeText != null) cloudTimeText.setVisibility(View.VISIBLE);
                if (scoreText != null) scoreText.setVisibility(View.VISIBLE);
                if (timeText != null) timeText.setVisibility(View.GONE);
                if (msgTypeText != null) msgTypeText.setVisibility(View.GONE);
                if (msgTypeTag != null) msgTypeTag.setVisibility(View.GONE);
            } else {
                if (cloudTimeText != null) cloudTimeText.setVisibility(View.GONE);
                if (scoreText != null) scoreText.setVisibility(View.GONE);
                if (timeText != null) timeText.setVisibility(View.VISIBLE);
                if (msgTypeText != null) msgTypeText.setVisibility(View.VISIBLE);
            }

            // 初始化文本颜色：默认非选中状态
            applyTextColors(false);

            // 初始显示播放图标
            if (playIcon != null && playIcon.getVisibility() == View.VISIBLE) {
                playIcon.setImageResource(R.drawable.camera_cloud_storage_play);
            }

            // 在 scoreText 上设置点击监听器
            if (scoreText != null) {
                // The score view gets its own click handler, separate from the row click.
                scoreText.setOnClickListener(new ScoreClickListener(this));
            }
        }

        /**
         * 应用多摄/防区标签样式
         * - 文字色
         * - 圆角背景，边框为文字色叠加 0x4D 透明度
         */
        public static void applyTagStyle(TextView tagView, int finalColor) {
            // The background is a fresh drawable each time, so restyling a tag replaces its old
            // border.
            tagView.setTextColor(finalColor);

            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(dpToPx(4, tagView.getContext()));
            // Keeps the text's RGB and forces alpha to 0x4D (77 of 255, about 30%); e.g.
            // 0xE6000000 becomes the stroke 0x4D000000.
            int strokeColor = (finalColor & 0x00FFFFFF) | 0x4D000000;
            bg.setStroke(dpToPx(1, tagView.getContext()), strokeColor);
            tagView.setBackground(bg);
        }

        /**
         * Rounds to the nearest pixel, e.g. 4 dp at density 2.75 gives 11 px.
         */
        public static int dpToPx(int dp, Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            return Math.round(dp * density);
        }

        /**
         * Empty or null input is rejected. Any suffix after the last "@" is removed before
         * checking, and the rest must be a URL that `URLUtil` accepts, an absolute path, or a file
         * URI.
         */
        public static boolean isValidMediaUrl(String imageUrl) {
            if (imageUrl == null || imageUrl.isEmpty()) {
                return false;
            }
            String urlWithoutKey = imageUrl;
            if (imageUrl.contains("@")) {
                // Only the last "@" separates the suffix; earlier ones stay in the address, e.g.
                // "/a@b/c.jpg@k" is checked as "/a@b/c.jpg".
                int index = imageUrl.lastIndexOf("@");
                urlWithoutKey = imageUrl.substring(0, index);
            }
            if (URLUtil.isValidUrl(urlWithoutKey)) {
                return true;
            }
            // Local media passes even if `URLUtil` rejects it, e.g. "/img/a.jpg@k" is accepted for
            // its leading slash.
            if (urlWithoutKey.startsWith("/") || urlWithoutKey.startsWith("file://")) {
                return true;
            }
            return false;
        }

        /**
         * 隐藏媒体内容（图片和播放按钮）
         */
        public void hideMedia() {
            // Hides the image together with its container, so a reused row doesn't show the
            // previous message's picture.
            if (mediaContainer != null) {
                mediaContainer.setVisibility(View.GONE);
            }
            playIcon.setVisibility(View.GONE);
            if (mediaImage != null) {
                mediaImage.setVisibility(View.GONE);
            }
        }

        /**
         * 检查 aiTags 中是否包含指定的 tag code
         */
        public boolean matchesAiTag(String code) {
            // Linear search by code; returns false when there are no tags or the code is null.
            if (aiTags == null || aiTags.isEmpty() || code == null) {
                return false;
            }
            for (Object tag : aiTags) {
                // Each element is assumed to be an `AITagBean`, which is how the list's elements
                // are used throughout.
                AITagBean tagBean = (AITagBean) tag;
                if (code.equals(tagBean.getCode())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 加载图片
         */
        public void loadImage(String imageUrl) {
            // 检查 URL 是否合法
            if (!isValidMediaUrl(imageUrl)) {
                // 日志中不输出 "@" 之后的密钥部分
                String loggableUrl = (imageUrl != null && imageUrl.contains("@"))
                        ? imageUrl.substring(0, imageUrl.lastIndexOf("@")) : imageUrl;
                // Invalid URLs hide the media and stop here; the logged text has the part after
                // the last "@" removed.
                Logger.warn(TAG, "Image URL is illegal: " + loggableUrl);
                hideMedia();
                return;
            }

            // 显示媒体控件
            if (mediaContainer != null) {
                // Made visible here because `hideMedia` may have hidden the view on an earlier
                // bind of this holder.
                mediaContainer.setVisibility(View.VISIBLE);
            }
            mediaImage.setVisibility(View.VISIBLE);
            // Center-crop is set on every load, undoing any other scale type from earlier use of
            // this view.
            mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // "@" 之后为解密密钥
            byte[] decryptKey = null;
            // The suffix after the last "@" is passed as raw bytes to the loader, and the address
            // is sent without it.
            if (imageUrl.contains("@")) {
                int index = imageUrl.lastIndexOf("@");
                try {
                    String base64Sub = imageUrl.substring(index + 1);
                    decryptKey = base64Sub.getBytes();
                    imageUrl = imageUrl.substring(0, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A URL without "@" is loaded with a null key.
            ImageLoader.load(mediaImage, imageUrl, decryptKey, panelState, imageLoadConfig);
        }

        /**
         * 绑定数据到视图
         */
        public void bind(CameraMessageBean item, boolean isEditMode,
                         BaseCameraActivity activity, View.OnClickListener itemClickListener) {
            // Fills the whole row. Order matters: edit-mode layout, AI tags, lens tags, time and
            // type, content, media, and finally clickability, which depends on the media result.
            final CameraMessageBean message = item;

            // 编辑模式：显示选择图标；非编辑模式：隐藏
            if (isEditMode) {
                // The tick reflects the bean's delete flag, not `selectedIds`.
                selectIcon.setVisibility(View.VISIBLE);
                // 根据数据模型中的isDelete字段设置选中状态
                boolean isDelete = message.isDelete();
                selectIcon.setSelected(isDelete);
            } else {
                selectIcon.setVisibility(View.GONE);
            }

            // 根据编辑模式调整 mediaContainer 的尺寸和 mediaRow 的边距
            if (mediaContainer != null && mediaRow != null) {
                // The media box is resized only when both the container and its row exist and have
                // layout params.
                ViewGroup.LayoutParams params = mediaContainer.getLayoutParams();
                if (params != null) {
                    ViewGroup.MarginLayoutParams mediaRowParams =
                            (ConstraintLayout.LayoutParams) mediaRow.getLayoutParams();
                    if (mediaRowParams != null) {
                        int targetWidth, targetHeight;
                        int targetMarginStart;

                        // Edit mode shrinks the media box and shifts its row to make room for the
                        // tick icon; normal mode puts it back.
                        if (isEditMode) {
                            // 编辑模式：首次进入时记录原始值
                            if (originalWidth == -1) {
                                // Recorded once per holder, so later edit-mode binds don't
                                // overwrite the real original size with the shrunken one.
                                originalWidth = params.width;
                                originalHeight = params.height;
                                originalMarginStart = mediaRowParams.leftMargin;
                            }

                            // A fixed 59 × 33 dp thumbnail size in edit mode.
                            targetWidth = DensityUtil.dip2px(59.0F);
                            targetHeight = DensityUtil.dip2px(33.0F);

                            // 根据 selectIcon 的位置计算边距
                            if (selectIcon != null) {
                                ViewGroup.LayoutParams selectIconParams = selectIcon.getLayoutParams();
                                if (selectIconParams instanceof ConstraintLayout.LayoutParams) {
                                    ConstraintLayout.LayoutParams selectIconConstraintParams =
                                            (ConstraintLayout.LayoutParams) selectIconParams;
                                    int leftMargin = selectIconConstraintParams.leftMargin;
                                    int width = selectIconParams.width;
                                    DensityUtil.dip2px(8.0F); // 结果未参与边距计算
                                    // The media row starts right after the tick icon, e.g. 16 px
                                    // margin plus 60 px width gives 76 px.
                                    targetMarginStart = leftMargin + width;
                                } else {
                                    // A fixed 28 dp is used when the icon's params are not
                                    // constraint params or the icon is absent.
                                    targetMarginStart = DensityUtil.dip2px(28.0F);
                                }
                            } else {
                                targetMarginStart = DensityUtil.dip2px(28.0F);
                            }
                        } else {
                            // 正常模式：恢复到记录的原始状态
                            targetWidth = originalWidth;
                            // In normal mode the target is whatever was captured before the first
                            // edit-mode bind.
                            targetHeight = originalHeight;
                            targetMarginStart = originalMarginStart;
                        }

                        // 正常模式下未记录过原始值时不做调整
                        if (isEditMode || originalWidth != -1) {
                            // Normal mode changes nothing if no original was ever captured, so
                            // rows never shown in edit mode keep their layout values.
                            boolean needsUpdate = false;

                            // 检查并更新mediaContainer的尺寸（使用缓存值避免重复设置）
                            if (appliedWidth != targetWidth || appliedHeight != targetHeight) {
                                // The applied cache means a second bind with the same mode
                                // triggers no relayout.
                                params.width = targetWidth;
                                params.height = targetHeight;
                                appliedWidth = targetWidth;
                                appliedHeight = targetHeight;
                                needsUpdate = true;
                            }

                            // 检查并更新mediaRow的边距（使用缓存值避免重复设置）
                            if (appliedMarginStart != targetMarginStart) {
                                // Only the left margin is written, so other margins on the row
                                // stay as they were.
                                mediaRowParams.leftMargin = targetMarginStart;
                                appliedMarginStart = targetMarginStart;
                                needsUpdate = true;
                            }

                            // 只有在有更新时才重新布局
                            if (needsUpdate) {
                                // Both views get their params set again whenever either size or
                                // margin changed.
                                mediaContainer.setLayoutParams(params);
                                mediaRow.setLayoutParams(mediaRowParams);
                            }
                        }
                    }
                }
            }

            // 设置AI标签（编辑模式下不显示）
            aiTagContainer.setVisibility(View.GONE);

            // Content below is hidden first and shown again only when this message actually has
            // tags, so a reused row never shows another message's tags.
            CameraMessageBean cameraMessageBean = message;
            if (!isEditMode) {
                String msgCode = cameraMessageBean.getMsgCode();
                // Tags need a message code containing "ipc_ai" and at least one source id, and are
                // never shown in edit mode.
                if (msgCode != null && msgCode.contains("ipc_ai")) {
                    String[] sourceIds = cameraMessageBean.getSourceIds();
                    if (sourceIds != null && sourceIds.length != 0) {
                        // Old icons are removed only on this path; on other paths the container
                        // stays hidden with its old children.
                        aiTagContainer.removeAllViews();

                        ArrayList<AITagBean> sourceIdTags = new ArrayList<>();
                        // Source ids without an entry in `aiTagMap` are skipped, in their original
                        // order.
                        if (aiTagMap != null) {
                            for (String sourceId : sourceIds) {
                                if (aiTagMap.containsKey(sourceId)) {
                                    sourceIdTags.add(aiTagMap.get(sourceId));
                                }
                            }
                        }

                        // 按是否命中 aiTags 排序
                        if (aiTags != null && !aiTags.isEmpty() && !sourceIdTags.isEmpty()) {
                            // Sorting happens only when there are reference tags to compare
                            // against and at least one icon to draw.
                            sourceIdTags.sort(new AiTagComparator(this));
                        }

                        for (AITagBean aiTag : sourceIdTags) {
                            // Tags found in `aiTags` are tinted the accent green, and all others
                            // are tinted gray.
                            boolean matched = matchesAiTag(aiTag.getCode());
                            String iconUrl = aiTag.getIconUrl();

                            AppCompatImageView imageView = new AppCompatImageView(NewMessageCenterMessageAdapter.this.activity);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            Glide.with(imageView).load(iconUrl).into(imageView);

                            if (matched) {
                                imageView.setColorFilter(ColorUtils.colorOf(0xFF00FF00));
                            } else {
                                imageView.setColorFilter(0xFF888888);
                            }

                            // Each icon is 24 × 24 dp with a 4 dp gap after it, centred in the
                            // row.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    DensityUtil.dip2px(24.0F), DensityUtil.dip2px(24.0F));
                            params.setMargins(0, 0, DensityUtil.dip2px(4.0F), 0);
                            params.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(params);
                            aiTagContainer.addView(imageView);
                        }
                        aiTagContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 设置多摄标签
            if (tagFlexLayout != null) {
                tagFlexLayout.removeAllViews(); // 复用 View 前先清空，避免旧标签残留

                // Lens ids decide the tags: `shouldShowTag` needs a non-empty list, so more than
                // one attached picture alone never shows tags.
                List<Integer> lensIds = MessageUtils.getLensIds(cameraMessageBean);
                boolean isMultiCamera;
                if (cameraMessageBean == null) {
                    isMultiCamera = false;
                } else {
                    String[] picList = cameraMessageBean.getAttachPicList();
                    // A null bean counts as single-camera; on every other path the lens list is
                    // fetched a second time here.
                    isMultiCamera = (picList != null && picList.length > 1)
                            || !MessageUtils.getLensIds(cameraMessageBean).isEmpty();
                }
                // Tags are shown only when `lensIds` is non-null and non-empty.
                boolean shouldShowTag = isMultiCamera && lensIds != null && !lensIds.isEmpty();

                if (!shouldShowTag) {
                    tagFlexLayout.setVisibility(View.GONE);
                } else {
                    // The zone id string is the key for the lens map used to turn ids into names.
                    String timeZoneIdValue = timeZoneId;
                    List<Integer> allLensIds = MessageUtils.getLensIds(cameraMessageBean);
                    List<String> lensNames;
                    if (allLensIds.isEmpty()) {
                        lensNames = Collections.emptyList();
                    } else {
                        // Names are built from the ids, the lens map and an activity-bound
                        // formatter; if no names come back, the tag row is hidden.
                        lensNames = NmcMultiCameraLogic.resolveLensNames(
                                allLensIds,
                                LensNameResolver.getLensMap(timeZoneIdValue),
                                new LensNameFormatter(activity)
                        );
                    }
                    if (lensNames.isEmpty()) {
                        tagFlexLayout.setVisibility(View.GONE);
                    } else {
                        for (String lensName : lensNames) {
                            final TextView tagView = new TextView(activity);
                            tagView.setText(lensName);
                            tagView.setMaxLines(1);
                            tagView.setEllipsize(TextUtils.TruncateAt.END);
                            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            // Each tag has 4 dp side padding and 1 dp top and bottom padding,
                            // single-line with end ellipsis.
                            int paddingH = dpToPx(4, activity);
                            int paddingV = dpToPx(1, activity);
                            tagView.setPadding(paddingH, paddingV, paddingH, paddingV);
                            // New tags start in the unselected colour; `applyTextColors`, called
                            // after bind, restyles them when the row is selected.
                            int textColor = finalColorOf(0.9f, 0xFF000000);
                            applyTagStyle(tagView, textColor);
                            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                            // End and bottom margins of 4 dp space tags apart when the flexbox
                            // wraps them onto new lines.
                            layoutParams.setMarginEnd(dpToPx(4, activity));
                            layoutParams.bottomMargin = dpToPx(4, activity);
                            tagView.setLayoutParams(layoutParams);
                            tagFlexLayout.addView(tagView);
                        }
                        tagFlexLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 更新时间和评分
            long timestamp = cameraMessageBean.getTime() * 1000L;
            // Any exception while formatting time, score or type text is caught and printed, so
            // content, media and clickability are still bound.
            try {
                String timeStr = formatTime(activity, timestamp, timeZoneId);
                // Uses the adapter's current grouping flag, which must match the view type this
                // holder was created with.
                if (isGroupedLayout) {
                    if (cloudTimeText != null) {
                        cloudTimeText.setText(timeStr);
                    }
                    if (scoreText != null) {
                        Map<String, Object> extendParams = cameraMessageBean.getExtendParams();
                        // Only a Boolean TRUE hides the score; a string "true" does not.
                        if (extendParams != null && Boolean.TRUE.equals(extendParams.get("isHideScore"))) {
                            scoreText.setVisibility(View.GONE);
                        } else {
                            scoreText.setVisibility(View.VISIBLE);
                            // A non-empty "aiProtectDevName" replaces the score and clears the
                            // background colour; otherwise the score is filled into a format
                            // string.
                            Object scoreVal = extendParams != null ? extendParams.get("aiProtectDevName") : null;
                            if (scoreVal instanceof String && !((String) scoreVal).isEmpty()) {
                                scoreText.setText((String) scoreVal);
                                scoreText.setBackgroundColor(0);
                            } else {
                                String scoreFormat = activity.getString(com.calverex.smart.ipc.camera.messagecenter.R.string.smart_music_reco_recogcount);
                                scoreText.setText(String.format(scoreFormat, cameraMessageBean.getScore()));
                            }
                        }
                    }
                } else {
                    if (timeText != null) {
                        timeText.setText(timeStr);
                    }

                    boolean msgTypeContentEmpty = TextUtils.isEmpty(cameraMessageBean.getMsgTypeContent());
                    // Layout params are rewritten only when the type text's emptiness differs from
                    // the last bind, avoiding a relayout on every bind.
                    if (contentText != null && this.msgTypeEmpty != msgTypeContentEmpty) {
                        this.msgTypeEmpty = msgTypeContentEmpty;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentText.getLayoutParams();
                        // With no type text the content is pinned via `lp.topToBottom` to the time view;
                        // otherwise to the type tag.
                        lp.topToBottom = msgTypeContentEmpty ? R.id.text_time : R.id.text_msg_type_tag;
                        contentText.setLayoutParams(lp);
                    }

                    final String msgTypeContent = cameraMessageBean.getMsgTypeContent();
                    if (msgTypeContent != null && !msgTypeContent.isEmpty()) {
                        msgTypeText.setText(msgTypeContent);
                        // Posted to the view's message queue, so it runs after the current bind
                        // returns.
                        msgTypeText.post(new MsgTypeRunnable(this, msgTypeContent, 1));
                    } else {
                        // Clears the type text and hides the tag, so a reused row doesn't keep the
                        // last message's type.
                        msgTypeText.setText("");
                        if (msgTypeTag != null) {
                            msgTypeTag.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 设置内容
            final String fullContent = cameraMessageBean.getMsgContent();

            // A null message body is shown as an empty string.
            final SpannableString displayContent = new SpannableString(fullContent != null ? fullContent : "");
            contentText.setText(displayContent);

            // 获取媒体信息并设置
            final String mediaUrl = MessageUtils.getMediaUrl(timeZoneId, cameraMessageBean);
            // The media type decides which branch runs: 101 audio, 102 image, 100 and 104 video,
            // and any other type hides the media.
            final int mediaType = MessageMediaExtractor.getMediaType(cameraMessageBean);

            // Set true only by branches that keep media visible; it decides `mediaHidden` and so
            // the row's clickability.
            boolean shouldShowMedia = false;

            switch (mediaType) {
                case 101:
                    // 音频消息
                    final String[] attachAudios = cameraMessageBean.getAttachAudios();
                    // Audio counts only if at least one attached address passes `isValidMediaUrl`;
                    // the cover image is a separate check.
                    if (attachAudios != null && attachAudios.length > 0) {
                        // 遍历所有音频URL，找到第一个有效的
                        boolean foundValidAudio = false;
                        for (final String audioUrl : attachAudios) {
                            if (isValidMediaUrl(audioUrl)) {
                                foundValidAudio = true;
                                break;
                            }
                        }
                        if (foundValidAudio) {
                            shouldShowMedia = true;
                            playIcon.setVisibility(View.VISIBLE);
                            // A valid cover URL is loaded; otherwise the box shows the built-in
                            // audio background with the same center-crop.
                            if (isValidMediaUrl(mediaUrl)) {
                                loadImage(mediaUrl);
                            } else {
                                // 没有有效图片时使用默认音频背景
                                if (mediaContainer != null) {
                                    mediaContainer.setVisibility(View.VISIBLE);
                                }
                                if (mediaImage != null) {
                                    mediaImage.setVisibility(View.VISIBLE);
                                    mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    mediaImage.setImageResource(R.drawable.nmc_audio_bg);
                                }
                            }
                        } else {
                            // 所有音频都为空或无效，隐藏媒体控件
                            hideMedia();
                        }
                    } else {
                        // 没有音频，隐藏媒体控件
                        hideMedia();
                    }
                    break;
                case 102:
                    // 图片消息
                    if (isValidMediaUrl(mediaUrl)) {
                        // Images never show the play icon.
                        shouldShowMedia = true;
                        playIcon.setVisibility(View.GONE);
                        loadImage(mediaUrl);
                    } else {
                        // 图片URL无效，隐藏媒体控件
                        hideMedia();
                    }
                    break;
                case 100:
                case 104:
                    // 视频类消息：attachVideos 中有有效内容时也显示图片
                    final String[] attachVideos = cameraMessageBean.getAttachVideos();
                    // A video row counts as having media if its cover URL is valid or any attached
                    // video address passes the check.
                    boolean hasValidAttachVideo = false;
                    if (attachVideos != null && attachVideos.length > 0) {
                        for (String videoUrl : attachVideos) {
                            if (isValidMediaUrl(videoUrl)) {
                                hasValidAttachVideo = true;
                                break;
                            }
                        }
                    }

                    // 如果 mediaUrl 有效，或者 attachVideos 有有效内容，显示图片
                    if (isValidMediaUrl(mediaUrl) || hasValidAttachVideo) {
                        // Video rows always show the play icon, and the image loaded is the cover
                        // URL.
                        shouldShowMedia = true;
                        playIcon.setVisibility(View.VISIBLE);
                        loadImage(mediaUrl);
                    } else {
                        // 图片URL无效且 attachVideos 也为空，隐藏媒体控件
                        hideMedia();
                    }
                    break;
                default:
                    // Unknown media types hide the media, so these rows are not clickable outside
                    // edit mode.
                    hideMedia();
                    break;
            }

            // 根据是否有媒体内容确定 mediaHidden 状态
            mediaHidden = !shouldShowMedia;

            // The plain tag is the message read by `itemClickListener`; it is set even when the
            // row is made unclickable.
            this.itemView.setTag(message);
            // 没有媒体资源且非编辑模式时不可点击
            if (mediaHidden && !isEditMode) {
                // The listener is removed as well as clickability turned off, so a row reused from
                // a clickable one can't react to taps.
                this.itemView.setOnClickListener(null);
                this.itemView.setClickable(false);
            } else {
                this.itemView.setOnClickListener(itemClickListener);
                this.itemView.setClickable(true);
            }
        }

        /**
         * Two colour sets: selected rows use the accent 0xFFFF592A, and unselected rows use black
         * at reduced alpha, or white when colour mode is off.
         */
        public void applyTextColors(boolean isSelected) {
            // 时间文字
            if (timeText != null) {
                if (isSelected) {
                    // 选中：强调色 + 透明度 0.7
                    timeText.setTextColor(ColorUtils.withAlpha(0.7f, ColorUtils.colorOf(0xFFFF592A)));
                } else {
                    // Unselected time text uses black with both 0.7 arguments of `applyAlpha`.
                    timeText.setTextColor(ColorUtils.applyAlpha(0.7f, 0.7f, 0xFF000000));
                }
            }

            // 云存储时间不随选中态变化
            if (cloudTimeText != null) {
                // Cloud time keeps the unselected colour in both states.
                cloudTimeText.setTextColor(ColorUtils.applyAlpha(0.7f, 0.7f, 0xFF000000));
            }

            // 消息类型
            if (msgTypeText != null) {
                if (isSelected) {
                    msgTypeText.setTextColor(ColorUtils.withAlpha(0.7f, ColorUtils.colorOf(0xFFFF592A)));
                } else {
                    // 非选中：黑色 + 透明度 0.9
                    int finalAlpha = finalColorOf(0.9f, 0xFF000000);
                    // Through `finalColorOf`, so this becomes white when colour mode is off.
                    msgTypeText.setTextColor(finalAlpha);
                }
            }

            // 消息类型标签，与消息类型保持一致
            if (msgTypeTag != null) {
                if (isSelected) {
                    msgTypeTag.setTextColor(ColorUtils.withAlpha(0.7f, ColorUtils.colorOf(0xFFFF592A)));
                } else {
                    int finalAlpha = finalColorOf(0.9f, 0xFF000000);
                    msgTypeTag.setTextColor(finalAlpha);
                }
            }

            // 消息内容
            if (contentText != null) {
                if (isSelected) {
                    // 选中：强调色，无透明度
                    contentText.setTextColor(ColorUtils.colorOf(0xFFFF592A));
                } else {
                    int finalAlpha = finalColorOf(0.9f, 0xFF000000);
                    contentText.setTextColor(finalAlpha);
                }
            }

            // 多摄/防区标签文字
            if (tagFlexLayout != null) {
                int textColor;
                if (isSelected) {
                    // Selected tag text uses the accent with no added alpha, unlike the time and
                    // type texts, which use 0.7.
                    textColor = ColorUtils.colorOf(0xFFFF592A);
                } else {
                    textColor = finalColorOf(0.9f, 0xFF000000);
                }
                // 更新所有已创建的 TextView 标签颜色
                for (int i = 0; i < tagFlexLayout.getChildCount(); i++) {
                    // Every existing tag child is restyled, and its border colour is rebuilt from
                    // the new text colour.
                    View child = tagFlexLayout.getChildAt(i);
                    if (child instanceof TextView) {
                        applyTagStyle((TextView) child, textColor);
                    }
                }
            }
        }
    }
}
