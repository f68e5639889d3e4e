/*
 * Shows a doorbell voice list for one camera and marks which voice is chosen and which one is
 * animating. onCreate reads the camera id from the launching intent and checks that the device
 * exists. It then builds the presenter and the list adapter, and the activity fills in the
 * adapter's state fields itself rather than through a constructor. setAnimAudioBean passes the
 * animating voice to the adapter and refreshes every row that is currently bound, using the holder
 * set the adapter keeps in step with binding and recycling. The presenter is stopped on pause and
 * released on destroy.
 */
package com.calverex.smart.ipc.panelmore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.audiomanager.show.bean.AudioBean;
import com.calverex.smart.camera.base.utils.CameraUIThemeUtils;
import com.calverex.smart.camera.utils.RXClickUtils;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.ActivityTracker;
import unnamed.DoorbellVoicePresenter;
import unnamed.LogUtil;
import unnamed.NavigationClickListener;
import unnamed.ProgressUtil;
import unnamed.StatusBarUtil;
import unnamed.ThemedContext;
import unnamed.VoiceAnimClickListener;
import unnamed.VoiceItemClickListener;

public class DoorbellVoiceSetActivity extends ThemedContext {

    public RecyclerView voiceRecyclerView;
    public VoiceListAdapter voiceAdapter;
    public String cameraUuid;
    public DoorbellVoicePresenter doorbellPresenter;
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(CameraUIThemeUtils.getCurrentThemeResId());
        ActivityTracker.register(this);
        setContentView(R.layout.activity_doorbell_voice_set);
        Intent intent = getIntent();
        // Give up when there is neither an id set earlier nor a launch intent to read one from.
        if (cameraUuid == null && intent == null) {
            ActivityTracker.notifyInvalidDevice();
            finish();
            return;
        }
        String uuidExtra = intent.getStringExtra("extra_camera_uuid");
        // With no id from either source, the page reports an invalid device and closes before any
        // views or the presenter are built.
        if (cameraUuid == null && uuidExtra == null) {
            ActivityTracker.notifyInvalidDevice();
            finish();
            return;
        }
        // An id from the extras replaces any earlier one, and it must map to a known device bean
        // or the page closes.
        if (uuidExtra != null) {
            this.cameraUuid = uuidExtra;
            if (ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(cameraUuid) == null) {
                ActivityTracker.notifyInvalidDevice();
                finish();
                return;
            }
        }
        voiceRecyclerView = findViewById(R.id.voice_recycler_view);
        initToolbar();
        setTitle(getString(R.string.ipc_doorbell_voice));
        setDisplayHomeAsUpEnabled(null);
        // The loading indicator is shown before the presenter is created, and hideLoading is the
        // matching call.
        showLoading();
        doorbellPresenter = new DoorbellVoicePresenter(this, this, cameraUuid);
        voiceAdapter = new VoiceListAdapter();
        // -1 means no row shows its check mark until selectedId is set to a real voice id.
        voiceAdapter.selectedId = -1L;
        voiceAdapter.inflater = LayoutInflater.from(this);
        // The inflater and the holder set must be in place before the adapter is attached, because
        // onCreateViewHolder and onBindViewHolder use them as soon as rows are laid out.
        voiceAdapter.boundHolders = new HashSet<>();
        voiceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        voiceRecyclerView.setAdapter(voiceAdapter);
        voiceAdapter.itemClickListener = new VoiceListClickHandler(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
        // The presenter is still null when onCreate returned early, which is why both this method
        // and onPause check for null first.
        if (doorbellPresenter != null) {
            doorbellPresenter.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (doorbellPresenter != null) {
            doorbellPresenter.stopPlay();
        }
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(View.OnClickListener onClickListener) {
        // The toolbar exists only after initToolbar has run, and a null listener falls back to a
        // NavigationClickListener bound to this page.
        if (mToolBar != null) {
            mToolBar.setNavigationContentDescription(getResources().getString(R.string.ipc_set_sch_back));
            if (onClickListener != null) {
                mToolBar.setNavigationOnClickListener(onClickListener);
            } else {
                mToolBar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
            }
        }
    }

    @Override
    public final void initSystemBarColor() {
        // Theme id 1 gets the dark #161616 status bar and any other theme gets white, and the same
        // flag is passed as the last argument.
        boolean z = CameraUIThemeUtils.getCurrentThemeId() != 1;
        StatusBarUtil.setStatusBarColor(this, z ? Color.WHITE : Color.parseColor("#161616"), true, z);
    }

    @Override
    public final String getPageName() {
        return getString(R.string.ipc_doorbell_voice);
    }

    @Override
    public final void initToolbar() {
        this.mToolBar = findViewById(R.id.top_bar);
        setDisplayHomeAsUpEnabled(null);
    }

    @Override
    public final void showLoading() {
        ProgressUtil.showLoading(this);
    }

    @Override
    public final void hideLoading() {
        ProgressUtil.hideLoading();
    }

    /**
     * Passing null stops the animation on every bound row. Only bound holders are refreshed here,
     * so rows that are off screen pick up the new state when they are bound again.
     */
    public final void setAnimAudioBean(AudioBean animAudioBean) {
        if (voiceAdapter != null) {
            voiceAdapter.selectedBean = animAudioBean;
            for (VoiceListAdapter.VoiceHolder holder : voiceAdapter.boundHolders) {
                AudioBean selectedBean = voiceAdapter.selectedBean;
                LogUtil.debug("DoorbellVoiceSetActivity", "setAnimAudioBean: name: " + holder.audioBean.getName()
                    + " animAudioBean: " + (selectedBean == null ? "null" : selectedBean.getName()));
                holder.refreshAnimation();
            }
        }
    }

    public static final class VoiceListAdapter extends RecyclerView.Adapter<VoiceListAdapter.VoiceHolder> {

        /**
         * Stays null until it is filled in, and while it is null getItemCount reports 0.
         */
        public ArrayList<AudioBean> audioBeans;

        public long selectedId;

        public AudioBean selectedBean;

        public LayoutInflater inflater;

        public interface OnItemClickListener {
        }

        public VoiceListClickHandler itemClickListener;

        /**
         * Holds the holders currently bound to a row. They are added on bind and removed on
         * recycle, so setAnimAudioBean can reach the visible rows, and rebinding the same holder
         * still leaves a single entry.
         */
        public HashSet<VoiceHolder> boundHolders;

        @Override
        @NonNull
        public final VoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_voice_set, parent, false);
            return new VoiceHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(@NonNull VoiceListAdapter.VoiceHolder holder, int position) {
            // Every bind re-applies both the animation and the check state, because a recycled
            // holder still carries the drawable state of its previous row.
            boundHolders.add(holder);
            AudioBean bean = audioBeans.get(position);
            holder.audioBean = bean;
            holder.refreshAnimation();
            holder.updateCheckVisibility();
            holder.nameText.setText(bean.getName());
        }

        @Override
        public final void onViewRecycled(@NonNull VoiceHolder holder) {
            super.onViewRecycled(holder);
            boundHolders.remove(holder);
        }

        @Override
        public final int getItemCount() {
            return audioBeans == null ? 0 : audioBeans.size();
        }

        public final class VoiceHolder extends RecyclerView.ViewHolder {
            public final ImageView voiceAnimView;
            public final TextView nameText;
            public final ImageView checkIcon;
            public AudioBean audioBean;

            public final void refreshAnimation() {
                // The image's drawable must be an AnimationDrawable, or this cast throws.
                AnimationDrawable anim = (AnimationDrawable) voiceAnimView.getDrawable();
                LogUtil.debug("DoorbellVoiceSetActivity", "setAudioBean: audioBean: " + audioBean.getName()
                    + " animAudioBean: " + (selectedBean == null ? "null" : selectedBean.getName()));
                // This is a reference comparison, so only the exact instance passed to
                // setAnimAudioBean animates, not an equal copy. Every other row resets to frame 0
                // and stops, so a reused view does not keep a half-played frame.
                if (selectedBean == audioBean) {
                    anim.start();
                } else {
                    anim.selectDrawable(0);
                    anim.stop();
                }
            }

            public final void updateCheckVisibility() {
                // For example, with selectedId 5 the row whose bean id is 5 shows the check and
                // all other rows hide it. INVISIBLE keeps the icon's space, so the names do not
                // shift.
                boolean visible = audioBean != null && audioBean.getId() == selectedId;
                checkIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            public VoiceHolder(@NonNull View itemView) {
                super(itemView);
                voiceAnimView = itemView.findViewById(R.id.voice_anim_view);
                nameText = itemView.findViewById(R.id.voice_name);
                checkIcon = itemView.findViewById(R.id.check_icon);
                // There are two click targets: the animation image and the whole row each get
                // their own listener that wraps this holder.
                RXClickUtils.bindClick(voiceAnimView, new VoiceAnimClickListener(this));
                RXClickUtils.bindClick(itemView, new VoiceItemClickListener(this));
            }
        }
    }
}
