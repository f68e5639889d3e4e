/*
 * Singleton share sheet. init registers platform keys with ShareManager and prunes the platform
 * list, and share builds a horizontal bottom sheet of icons from that list. sharePlatforms and
 * iconResources are shared state read at share time, so setSharePlatforms must run before init to
 * be pruned, and setIcon must run before share to be shown. Tapping COPY calls the copy listener
 * or shows a toast, while any other item hands a platform-specific build of the ShareInfoWrapper
 * to ShareManager. Both paths, and cancel, close the sheet through a delayed post on the tapped
 * view.
 */
package com.calverex.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calverex.ShareInfoWrapper;
import com.calverex.ShareItemClickListener;
import com.calverex.share.api.ShareCallback;
import com.calverex.smart.china.share.R;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DismissDialogRunnable;
import unnamed.ShareItemDelegate;
import unnamed.ShareManager;
import unnamed.SharePlatform;
import unnamed.UIDelegateAdapter;

public enum ThingShare {
    INSTANCE;
    /**
     * Per-platform drawable overrides; a missing or 0 entry falls back to the built-in icon, and a
     * platform with neither is left out of the sheet.
     */
    public final HashMap<SharePlatform, Integer> iconResources = new HashMap<>();
    /**
     * Called instead of the default toast when COPY is tapped; while null, the toast is shown.
     */
    public OnCopyListener copyListener;

    /**
     * Ordered platforms shown in the sheet; setSharePlatforms replaces it and init filters it,
     * keeping the order.
     */
    public final ArrayList<SharePlatform> sharePlatforms = new ArrayList<>();

    public interface OnCopyListener {
        void onCopy();
    }

    /**
     * init
     *
     * @param context cxt
     * @param paramsMap `SharePlatform.COPY` and `SharePlatform.SMS` need no key here.
     *                  other platforms are kept only with a non-empty key in this map.
     *                  if no platform is set, the defaults are {@link SharePlatform#WECHAT_SESSION},
     *                  {@link SharePlatform#WECHAT_TIMELINE} and {@link SharePlatform#QQ}.
     */
    public void init(@NonNull Context context, @NonNull  Map<SharePlatform, String> paramsMap) {
        ShareManager.INSTANCE.init(context, paramsMap);

        // default to WeChat session, WeChat timeline and QQ
        if (sharePlatforms.isEmpty()) {
            sharePlatforms.add(SharePlatform.WECHAT_SESSION);
            sharePlatforms.add(SharePlatform.WECHAT_TIMELINE);
            sharePlatforms.add(SharePlatform.QQ);
        }

        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }

        // Filtering keeps input order: [WECHAT_SESSION, QQ, COPY] with only a non-empty
        // WECHAT_SESSION key in the map leaves [WECHAT_SESSION, COPY].
        ArrayList<SharePlatform> tempPlatform = new ArrayList<>();
        for (SharePlatform platform : sharePlatforms) {
            if (SharePlatform.COPY == platform || SharePlatform.SMS == platform) {
                tempPlatform.add(platform);
                continue;
            }
            if (paramsMap.containsKey(platform)) {
                String value = paramsMap.get(platform);
                if (!TextUtils.isEmpty(value)) {
                    tempPlatform.add(platform);
                }
            }
        }
        // The list is replaced only after the loop, so it is never changed while being iterated.
        sharePlatforms.clear();
        sharePlatforms.addAll(tempPlatform);
    }

    /**
     * Chainable; a res of 0 counts as unset, so share uses the built-in icon.
     */
    public ThingShare setIcon(SharePlatform platform, int res) {
        iconResources.put(platform, res);
        return this;
    }

    public void setOnCopyListener(OnCopyListener listener) {
        copyListener = listener;
    }

    /**
     * Null or empty input is ignored and the current list is kept; otherwise the list is replaced
     * wholesale, with duplicates kept.
     */
    public ThingShare setSharePlatforms(ArrayList<SharePlatform> platforms) {
        if (platforms != null && !platforms.isEmpty()) {
            sharePlatforms.clear();
            sharePlatforms.addAll(platforms);
        }
        return this;
    }

    /**
     * show dialog
     *
     * @param activity activity
     * @param shareInfoWrapper info
     */
    public void share(@NonNull Activity activity, @NonNull ShareInfoWrapper shareInfoWrapper, @Nullable ShareCallback callback) {
        // Dismisses the sheet 500 ms after an item tap.
        share(activity, shareInfoWrapper, callback, 500L);
    }
    /**
     * delay is the wait in milliseconds between an item tap and dismissal; cancel always waits 200
     * ms. A new dialog and item list are built on every call.
     */
    public void share(@NonNull Activity activity, @NonNull ShareInfoWrapper shareInfoWrapper, @Nullable ShareCallback callback, long delay) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.thing_share_layout_bottom_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager( activity, RecyclerView.HORIZONTAL, false));

        List<ShareUIData> dataList = new ArrayList<>();
        for (SharePlatform platform : sharePlatforms) {

            // An explicit icon wins; a null or 0 entry falls through to the built-in choice.
            Integer resId = iconResources.get(platform);
            if (resId == null || resId == 0) {
                switch (platform) {
                    case WECHAT_SESSION:
                        resId = R.drawable.thing_social_wechat;
                        break;
                    case WECHAT_TIMELINE:
                        resId = R.drawable.thing_social_wechat_timeline;
                        break;
                    case QQ:
                        resId = R.drawable.thing_social_qq;
                        break;
                    case COPY:
                        resId = R.drawable.thing_social_copy;
                        break;
                    case SMS:
                        resId = R.drawable.thing_social_sms;
                        break;
                    // Any other platform has no built-in icon, so unless setIcon gave one it is
                    // dropped from the sheet.
                    default:
                        resId = null;
                        break;
                }
            }

            if (resId != null && resId != 0) {
                // Only COPY items are built with the extra true flag.
                if (SharePlatform.COPY == platform) {
                    dataList.add(new ShareUIData(platform, resId, true));
                } else {
                    dataList.add(new ShareUIData(platform, resId));
                }
            }
        }

        // Captures this call's dialog, dataList and callback, so each sheet acts only on its own
        // items.
        ShareItemClickListener l = new ShareItemClickListener() {
            @Override
            public void onClick(@NonNull View view, @NonNull Context context, @NonNull ShareUIData item) {
                if (SharePlatform.COPY == item.sharePlatform) {
                    if (copyListener != null) {
                        copyListener.onCopy();
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.thing_share_copy_to_clipboard_success),
                                Toast.LENGTH_SHORT).show();
                    }

                    // Clears checked on every item of this sheet after a copy.
                    dataList.forEach(it -> it.checked = false);

                } else {
                    // build receives the tapped platform, so each platform can get its own
                    // payload.
                    ShareManager.INSTANCE.share(activity, item.sharePlatform, shareInfoWrapper.build(item.sharePlatform), callback);
                }

                // Runs after both branches, so every item tap closes the sheet after delay ms.
                dismissDialogDelayed(view, dialog, delay);

            }
        };

        // A single delegate renders every ShareUIData item and forwards taps to l.
        ArrayList<BaseUIDelegate> mDelegateList = new ArrayList<>();
        ShareItemDelegate adapter = new ShareItemDelegate(activity);
        adapter.itemClickListener = l;
        mDelegateList.add(adapter);

        // The horizontal manager set above is read back and applied again after the adapter is
        // attached.
        RecyclerView.LayoutManager layoutManager  = recyclerView.getLayoutManager();
        UIDelegateAdapter delegateAdapter = new UIDelegateAdapter();
        delegateAdapter.setDelegates(mDelegateList);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets a read-only view of dataList; field changes on the items stay visible
        // through it.
        List<Object> list = Collections.unmodifiableList(dataList);
        delegateAdapter.setItems(list);

        View cancel = contentView.findViewById(R.id.cancel_button);
        // Cancel waits a fixed 200 ms, whatever delay was passed.
        cancel.setOnClickListener(v -> dismissDialogDelayed(v, dialog, 200L));

        dialog.setContentView(contentView);
        dialog.show();

    }

    /**
     * Posting on the view runs the dismissal on its message queue after delay ms.
     */
    private void dismissDialogDelayed(View view, BottomSheetDialog dialog, long delay) {
        view.postDelayed(new DismissDialogRunnable(dialog), delay);
    }

}
