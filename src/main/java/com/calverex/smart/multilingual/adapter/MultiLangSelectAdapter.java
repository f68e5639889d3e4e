/*
 * Backs a RecyclerView in LanguageDebugActivity that lists LanguageBean entries, preceded by a
 * header row when DebugConfig is enabled; the header holds a reset link, a debug switch and a
 * mini-app debug tool entry. Tapping a language saves it with SpUtils, re-reads it through
 * loadSavedLanguage into selectedLanguage, redraws the check marks and asks the presenter's
 * controller to load the new locale. Because the header shifts rows by one, getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all consult DebugConfig.isEnabled(),
 * and each row's container tag carries its unshifted list index. Nothing here assigns languages,
 * activity or presenter.
 */
package com.calverex.smart.multilingual.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.R;
import com.calverex.smart.dynamic.string.api.AbsLanguageDebugService;
import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService;
import com.calverex.smart.dynamic.string.api.AbsMiniAppDebugToolService;
import com.calverex.smart.multilingual.LanguageDebugStatusServiceImpl;
import com.calverex.smart.multilingual.activity.LanguageDebugActivity;
import com.calverex.smart.multilingual.bean.LanguageBean;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.SwitchButton;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.DebugConfig;
import unnamed.DebugResources;
import unnamed.LanguageSwitchCallback;
import unnamed.LocaleLoadCallback;
import unnamed.MultiLangController;
import unnamed.MultiLangPresenter;
import unnamed.MultiLangRepository;
import unnamed.SpUtils;

/**
 * 多语言选择适配器
 */
public final class MultiLangSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 头布局 view type
     */
    private static final int HEADER_VIEW_TYPE = 0x00;

    /**
     * 普通语言 view type
     */
    private static final int NORMAL_VIEW_TYPE = 0x01;

    /**
     * 语言列表
     */
    public ArrayList<LanguageBean> languages;

    /**
     * 当前设置的语言
     */
    public LanguageBean selectedLanguage;

    /**
     * 宿主activity
     */
    public LanguageDebugActivity activity;

    /**
     * 宿主presenter
     */
    public MultiLangPresenter presenter;


    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
    }

    /**
     * 从本地获取已经设置过的国际化语言
     */
    public LanguageBean loadSavedLanguage() {
        // Parses the value the click handler writes, so "English&&en&&US" gives type English, code
        // en and region US. A missing or empty value, or one with fewer than three parts, falls
        // back to a bean labelled from a string resource with code and region both "auto"; extra
        // parts beyond three are ignored.
        LanguageBean language;
        String str = SpUtils.getString("saved_language_locale");
        if (TextUtils.isEmpty(str)) {
            language = new LanguageBean(activity.getString(R.string.multilang_auto), "auto", "auto");
        } else {
            String[] parts = str.split("&&");
            if (parts.length > 2) {
                language = new LanguageBean();
                language.setType(parts[0]);
                language.setCode(parts[1]);
                language.setRegion(parts[2]);
            } else {
                language = new LanguageBean(activity.getString(R.string.multilang_auto), "auto", "auto");
            }
        }
        return language;
    }

    @Override
    public int getItemViewType(int position) {
        // With debug on and 5 languages, position 0 is the header and positions 1 to 5 are
        // language rows; with debug off every position, including 0, is a language row.
        return (position == 0 && DebugConfig.isEnabled()) ? HEADER_VIEW_TYPE : NORMAL_VIEW_TYPE;
    }


    /**
     * Must agree with getItemViewType and onBindViewHolder: the extra slot exists only while
     * DebugConfig.isEnabled() is true, and languages must be non-null before the list is laid out.
     */
    @Override
    public int getItemCount() {
        //如果没有打开调试模式，则不显示头布局中的“调试模型条目”
        return DebugConfig.isEnabled() ? (languages.size() + 1) : languages.size();
    }


    /**
     * 普通语言布局的Holder
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        /**
         * 布局容器布局
         */
        public final RelativeLayout container;

        /**
         * 文本View
         */
        public final TextView nameView;

        /**
         * 选中图标
         */
        public final ImageView checkIcon;


        /**
         * Finds the row views once and installs a single click listener per holder; the listener
         * reads the row index from the container tag at click time, so it stays correct after the
         * holder is recycled and rebound.
         */
        public LanguageViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.multilang_item_container);
            nameView = view.findViewById(R.id.multilang_item_name);
            checkIcon = view.findViewById(R.id.multilang_item_check);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // The tag is the list index set in onBindViewHolder, already shifted past the
                    // header, so with debug on the row at adapter position 3 carries tag 2 and
                    // selects languages.get(2).
                    int position = (int) tag;
                    MultiLangSelectAdapter adapter = LanguageViewHolder.this.getOuterAdapter();
                    if (adapter.languages.size() > position) {
                        LanguageBean clickBean = languages.get(position);

                        // Only a bean whose code and region are both "auto" marks the choice as
                        // automatic, matching the fallback bean built in loadSavedLanguage.
                        if ("auto".equals(clickBean.getCode()) && "auto".equals(clickBean.getRegion())) {
                            SpUtils.putBoolean("saved_language_is_auto", true);
                        } else {
                            SpUtils.putBoolean("saved_language_is_auto", false);
                        }
                        // Written in the same type&&code&&region form that loadSavedLanguage
                        // splits, so the round trip restores all three fields.
                        SpUtils.putString("saved_language_locale", clickBean.getType() + "&&" + clickBean.getCode() + "&&" + clickBean.getRegion());

                        // Cleared after the new choice is saved and before
                        // statusService.getLocale() is read below.
                        LanguageDebugStatusServiceImpl.cachedLocale = null;
                        // selectedLanguage is re-read from storage rather than taken from
                        // clickBean, and notifyDataSetChanged rebinds every row so the check icon
                        // moves to the matching bean.
                        adapter.selectedLanguage = loadSavedLanguage();
                        adapter.notifyDataSetChanged();

                        // Without a presenter the choice is saved and shown, but no locale load
                        // starts.
                        MultiLangPresenter currentPresenter = adapter.presenter;
                        if (currentPresenter != null) {
                            MultiLangController controller = currentPresenter.page.controller;
                            LanguageSwitchCallback switchCallback = new LanguageSwitchCallback(currentPresenter);
                            AbsLanguageDebugStatusService statusService = controller.statusService;
                            if (statusService != null) {
                                Locale newLocale = statusService.getLocale();
                                MultiLangRepository repository = controller.repository;
                                LocaleLoadCallback localeCallback = new LocaleLoadCallback(switchCallback);
                                // Locale.toString() gives a form such as en_US; the same string is
                                // saved to current_multi_language_locale right after the load is
                                // started, not from its callback.
                                repository.loader.load(newLocale.toString(), localeCallback);
                                SpUtils.putString("current_multi_language_locale", newLocale.toString());

                            } else {
                                // With no status service nothing is loaded and the switch callback
                                // is finished directly.
                                switchCallback.onFinish();
                            }
                        }
                    }
                }
            });
        }

        private MultiLangSelectAdapter getOuterAdapter() {
            return MultiLangSelectAdapter.this;
        }
    }

    /**
     * 顶部布局 inner
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            // The link text is appended last so the span offsets computed from lengths cover
            // exactly it: a 12-character prefix plus a 4-character link gives a span from 12 to
            // 16.
            String linkText = activity.getString(R.string.multilang_reset);
            String originalText = activity.getString(R.string.multilang_header) + linkText;

            SpannableString spannableString = new SpannableString(originalText);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Resetting stores an empty saved locale, which loadSavedLanguage reads back
                    // as the auto bean, and clears the debug download flag; nothing happens while
                    // presenter is null.
                    if (presenter != null) {
                        // 清除已保存的语言，恢复为自动
                        SpUtils.putString("saved_language_locale", "");
                        SpUtils.putBoolean("saved_language_is_auto", true);
                        SpUtils.putBoolean("debug_resource_is_download", false);
                        AbsLanguageDebugService service = (AbsLanguageDebugService) AppContextHolder.getService(AbsLanguageDebugService.class.getName());
                        if (service != null) {
                            DebugResources.reset();
                            service.resetDebugLanguage();
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    int textColor = ThingTheme.INSTANCE.getColor(activity, R.color.multilang_link);
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                }
            }, spannableString.length() - linkText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView headerText = view.findViewById(R.id.multilang_header_text);
            headerText.setText(spannableString);
            headerText.setMovementMethod(LinkMovementMethod.getInstance());

            SwitchButton switchButton = view.findViewById(R.id.multilang_debug_switch);

            // Inside this branch the default for debug_key_is_open is true, so a first run with no
            // saved value shows the switch open.
            boolean isOpen = false;
            if (DebugConfig.isEnabled()) {
                isOpen = SpUtils.getBoolean("debug_key_is_open", DebugConfig.isEnabled());
            }
            // Set before the listener is attached, so the initial state is neither saved back nor
            // passed to the debug service.
            switchButton.setCheckedImmediatelyNoEvent(isOpen);
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A toggle with no presenter changes only the switch; nothing is saved and the
                    // service is not notified.
                    if (presenter != null) {
                        SpUtils.putBoolean("debug_key_is_open", isChecked);
                        AbsLanguageDebugService service = (AbsLanguageDebugService) AppContextHolder.getService(AbsLanguageDebugService.class.getName());
                        if (service != null) {
                            DebugResources.reset();
                            service.onDebugSwitchChanged();
                        }
                    }
                }
            });

            RelativeLayout miniContainer = view.findViewById(R.id.multilang_mini_container);
            TextView miniDebugTitle = view.findViewById(R.id.multilang_mini_title);
            ImageView miniDebugIcon = view.findViewById(R.id.multilang_mini_icon);

            // isOpen is read once when the holder is built, so the mini-app row's clickability
            // follows the switch state at creation, not later toggles.
            if (isOpen) {
                miniContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MultiLangPresenter presenter = MultiLangSelectAdapter.this.presenter;
                        if (presenter != null) {
                            AbsMiniAppDebugToolService service = (AbsMiniAppDebugToolService) AppContextHolder.getService(AbsMiniAppDebugToolService.class.getName());
                            if (service != null) {
                                service.openDebugTool();
                            }
                        }
                    }
                });
            } else {
                // When closed, the title is recolored from a color resource and the container
                // ignores taps, so the debug tool cannot be opened from here.
                miniDebugTitle.setTextColor(view.getContext().getResources().getColor(R.color.multilang_disabled));
                miniContainer.setClickable(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding. For language rows the position is shifted down by one
        // while debug is on, so adapter position 1 maps to languages.get(0).
        if (holder instanceof LanguageViewHolder) {
            if (DebugConfig.isEnabled()) {
                position = position - 1;
            }
            LanguageViewHolder langViewHolder = (LanguageViewHolder) holder;
            ArrayList<LanguageBean> arrayList = this.languages;
            // Out-of-range positions and null entries are skipped, leaving the row's previous
            // contents in place.
            if (arrayList.size() > position) {
                LanguageBean languageBean = arrayList.get(position);
                if (languageBean != null) {
                    langViewHolder.container.setTag(position);
                    langViewHolder.nameView.setText(languageBean.getType());

                    LanguageBean language = selectedLanguage;
                    // A row is checked when its code and region equal the selected bean's; type is
                    // not compared, so the auto row matches the fallback bean whatever its label.
                    if (language != null && language.getCode().equals(languageBean.getCode()) && language.getRegion().equals(languageBean.getRegion())) {
                        langViewHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        langViewHolder.checkIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageDebugActivity activity = this.activity;
        RecyclerView.ViewHolder headerView;
        // Checks DebugConfig again, so a header is built only while debug is on; every other case
        // inflates a language row.
        if (viewType == HEADER_VIEW_TYPE && DebugConfig.isEnabled()) {
            headerView = new HeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.multilang_debug_header, parent, false));
        } else {
            headerView = new LanguageViewHolder(LayoutInflater.from(activity).inflate(R.layout.multilang_item, parent, false));
        }
        return headerView;
    }
}
