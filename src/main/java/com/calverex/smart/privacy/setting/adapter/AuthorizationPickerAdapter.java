/*
 * Drives a RecyclerView that lists privacy authorization choices between a fixed header row and an
 * optional footer row. Position 0 is always the header, position p for p from 1 to
 * authChoices.size() shows authChoices[p - 1], and when hasFooter is true one more row follows.
 * Choice rows draw their check icon and enabled look from each bean's AuthState. Clicking a row
 * changes that state in place, keeps the "marketingPush" and "dataAuthorization" entries
 * consistent with each other, and then redraws every row. The footer's text comes from adState and
 * regionCode. Its holder also publishes its action view and progress bar through footerButton and
 * footerProgressBar. Callers fill authChoices and set these fields before asking the adapter to
 * refresh.
 */
package com.calverex.smart.privacy.setting.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.R;
import com.calverex.smart.privacy.setting.bean.AuthChoiceBean;
import com.calverex.smart.privacy.setting.bean.AuthState;
import com.calverex.smart.privacy.setting.ui.PrivacyAdvanceAuthActivity;
import com.calverex.smart.theme.ThingTheme;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ThemedContext;
import unnamed.AdPrivacyBridge;
import unnamed.ViewClickBinder;
import unnamed.CardChangeListener;
import unnamed.LayoutInflaterHelper;
import unnamed.ClickAction;
import unnamed.ViewStyler;
import unnamed.DpConverter;

/**
 * 自定义授权选择适配器
 */
public final class AuthorizationPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Three distinct view types, 10, 11 and 12, built by counting up from the first.
     */
    private static final int ITEM_TYPE_EMPTY = 0x0a;
    private static final int ITEM_TYPE_ChoiceViewHolder = ITEM_TYPE_EMPTY + 1;
    private static final int ITEM_TYPE_AuthButtonViewHolder = ITEM_TYPE_ChoiceViewHolder + 1;

    // ========== 业务相关UI ==========
    public final ArrayList<AuthChoiceBean> authChoices = new ArrayList<>();

    /**
     * Stays null until a footer holder has been created, and each newly created footer holder
     * overwrites it with its own action view.
     */
    public TextView footerButton;
    public ProgressBar footerProgressBar;

    // ========== 业务相关数据 ==========
    public String regionCode;
    /**
     * Read on every footer bind: 0 shows the action button, 1 and 2 pick the "send request" and
     * "request sent" titles, and any other value picks the "closed" title.
     */
    public int adState = 0;
    /**
     * Adds exactly one trailing row, so a change must be followed by a notify call for the count
     * and view types to update.
     */
    public boolean hasFooter = false;

    // ========== 业务相关逻辑 ==========
    public CardChangeListener cardChangeListener;
    public AdPrivacyBridge adBridge;

    /**
     * Serves as the context for inflation, strings, colours, drawables and dp conversion
     * throughout the adapter.
     */
    public final PrivacyAdvanceAuthActivity activity;

    public AuthorizationPickerAdapter(PrivacyAdvanceAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row, so 3 choices with a footer give 3 + 1 + 1 = 5 rows, and
        // an empty list without a footer still gives 1.
        return authChoices.size() + 1 + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 choices and a footer, position 0 is the header, positions 1 to 3 are choices and
        // position 4 is the footer; without the footer, position 4 does not exist.
        if (position == 0) {
            return ITEM_TYPE_EMPTY;
        } else if (hasFooter && position == authChoices.size() + 1) {
            return ITEM_TYPE_AuthButtonViewHolder;
        } else {
            return ITEM_TYPE_ChoiceViewHolder;
        }
    }

    @Nullable
    public final AuthChoiceBean findChoiceByType(String type) {
        for (int i = 0; i < authChoices.size(); i++) {
            AuthChoiceBean choice = authChoices.get(i);
            if (type.equals(choice.getType())) {
                return choice;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows fall through both branches because they have nothing to bind.
        int itemType = getItemViewType(position);
        if (itemType == ITEM_TYPE_ChoiceViewHolder) {
            ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
            // The minus one skips the header row, so position 1 shows the first bean.
            AuthChoiceBean authChoice = authChoices.get(position - 1);
            choiceViewHolder.titleView.setText(authChoice.getAuthTitle());
            choiceViewHolder.descView.setText(authChoice.getAuthDesc());
            Drawable checkedDrawable;
            // A CHECKED row gets a 22dp filled oval in the theme's M1 colour with the tick drawn
            // on top. Every other state, DISABLED included, gets an outlined 22dp shape with a 1dp
            // stroke.
            if (authChoice.getAuthState() == AuthState.CHECKED) {
                int drawableSize = DpConverter.dpToPx(activity, 22);
                int drawRadius = DpConverter.dpToPx(activity, 11);
                int innerSize = DpConverter.dpToPx(activity, 5);

                GradientDrawable circleBg = new GradientDrawable();
                circleBg.setShape(GradientDrawable.OVAL);
                circleBg.setSize(drawableSize, drawableSize);
                circleBg.setCornerRadius(drawRadius);
                circleBg.setColor(ThingTheme.INSTANCE.getM1());

                Drawable tickIcon = ContextCompat.getDrawable(activity, R.drawable.personal_tick_icon);
                tickIcon.setTint(ThingTheme.INSTANCE.M1().getN1());

                // Later layers draw over earlier ones, so the tick sits above the circle. The
                // inset of 5dp on each side leaves the tick 12dp inside the 22dp circle.
                Drawable[] layers = new Drawable[2];
                layers[0] = circleBg;
                layers[1] = tickIcon;
                checkedDrawable = new LayerDrawable(layers);
                ((LayerDrawable) checkedDrawable).setLayerInset(1, innerSize, innerSize, innerSize, innerSize);
            } else {
                int cornerRadius = DpConverter.dpToPx(activity, 12);
                GradientDrawable uncheckedDrawable = new GradientDrawable();
                uncheckedDrawable.setCornerRadius(cornerRadius);
                uncheckedDrawable.setSize(DpConverter.dpToPx(activity, 22), DpConverter.dpToPx(activity, 22));
                int strokeWidth = DpConverter.dpToPx(activity, 1);
                uncheckedDrawable.setStroke(strokeWidth, ThingTheme.INSTANCE.B6().getN7());
                checkedDrawable = uncheckedDrawable;
            }
            choiceViewHolder.checkIcon.setImageDrawable(checkedDrawable);

            // Alpha and clickability are set in both branches because holders are recycled, and a
            // row that was once disabled would otherwise stay dimmed and unclickable.
            if (authChoice.getAuthState() == AuthState.DISABLED) {
                choiceViewHolder.container.setAlpha(0.3f);
                choiceViewHolder.container.setClickable(false);
            } else {
                choiceViewHolder.container.setAlpha(1.0f);
                choiceViewHolder.container.setClickable(true);
            }
        } else if (itemType == ITEM_TYPE_AuthButtonViewHolder) {
            AuthButtonViewHolder authButtonViewHolder = (AuthButtonViewHolder) holder;
            // The title depends on both adState and regionCode, while the accent colour is only
            // used to highlight the consent text below.
            int state = adState;
            String region = regionCode;
            String btnTitle;
            int accentCol = ThingTheme.INSTANCE.getColor(activity, R.color.N11);
            // The action button is only shown while personalised ads are off
            boolean showAction = state == 0;
            // Visibility is set on every bind so that a recycled footer hides the button again
            // once the state is no longer 0.
            authButtonViewHolder.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
            if (showAction) {
                int actionTextColor = ThingTheme.INSTANCE.getColor(activity, R.color.personal_ad_btn_text_color);
                authButtonViewHolder.actionView.setText(R.string.personal_ad_enable);
                authButtonViewHolder.actionView.setBackgroundResource(R.drawable.personal_privacy_ad_btn_bg);
                authButtonViewHolder.actionView.setTextColor(actionTextColor);
            }
            // Only the exact value "UMP_US_CCPA" selects the CCPA strings. Every other region,
            // null included, uses the GDPR strings; for example, state 2 with region null shows
            // the GDPR "request sent" text.
            if ("UMP_US_CCPA".equals(region)) {
                if (state == 1) {
                    btnTitle = activity.getString(R.string.personal_ad_ccpa_send_request);
                } else if (state == 2) {
                    btnTitle = activity.getString(R.string.personal_ad_ccpa_request_sent);
                } else {
                    btnTitle = activity.getString(R.string.personal_ad_ccpa_closed);
                }
            } else {
                if (state == 1) {
                    btnTitle = activity.getString(R.string.personal_ad_gdpr_send_request);
                } else if (state == 2) {
                    btnTitle = activity.getString(R.string.personal_ad_gdpr_request_sent);
                } else {
                    btnTitle = activity.getString(R.string.personal_ad_gdpr_closed);
                }
            }
            authButtonViewHolder.titleView.setText(btnTitle);
            int titleColor = accentCol;
            // The consent text is put into the tip template and then found again by indexOf, so
            // only its first occurrence is coloured. If the formatted text does not contain it, no
            // span is added.
            String regularText = activity.getString(R.string.personal_ad_gdpr_tip, activity.getString(R.string.personal_ad_consent_text));
            SpannableString span = new SpannableString(regularText);
            String underLayerText = activity.getString(R.string.personal_ad_consent_text);
            int startIndex = regularText.indexOf(underLayerText);
            if (startIndex >= 0) {
                span.setSpan(new ForegroundColorSpan(titleColor), startIndex, startIndex + underLayerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            authButtonViewHolder.descView.setText(span);
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and choice rows are inflated without a parent, while the footer is inflated
        // against the parent with attachToRoot false, so only the footer gets layout params
        // resolved from the RecyclerView.
        if (viewType == ITEM_TYPE_EMPTY) {
            View headerView = View.inflate(activity, R.layout.personal_layout_auth_header, null);
            return new EmptyViewHolder(headerView);
        } else if (viewType == ITEM_TYPE_AuthButtonViewHolder) {
            View footerView = LayoutInflaterHelper.inflate(parent, R.layout.personal_layout_auth_button, parent, false);
            return new AuthButtonViewHolder(footerView);
        } else {
            View itemView = View.inflate(activity, R.layout.personal_activity_auth_select_item, null);
            return new ChoiceViewHolder(itemView);
        }
    }

    public interface OnAuthorizationCardChangedListener {

    }

    public interface OnAdPrivacyActionListener {
    }

    /**
     * Holds the header row, which is created once per holder and never bound.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Applies the card style once at creation, so each bind only has to update the text, icon,
     * alpha and clickability.
     */
    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final ViewGroup container;
        public final ImageView checkIcon;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_auth_title);
            descView = (TextView)itemView.findViewById(R.id.tv_auth_intro);
            checkIcon = (ImageView)itemView.findViewById(R.id.iv_auth_check);
            container =(  ViewGroup)itemView.findViewById(R.id.item_container);
            ThingTheme theme = ThingTheme.INSTANCE;
            ThemedContext context = activity;
            int surfaceColor = theme.getColor(context, R.color.personalCardBgColor);
            int cardPadding = context.getResources().getDimensionPixelOffset(R.dimen.personalCardPadding);
            int strokeColor = ContextCompat.getColor(context, R.color.personal_color_line);
            int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.personalCardBorderSize);
            int cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.card_radius);
            int elevation = context.getResources().getDimensionPixelOffset(R.dimen.personalCardBorderSize);
            ViewStyler.applyCardStyle(container,surfaceColor,cardPadding,strokeColor,strokeWidth,cornerRadius,elevation);

            //条目点击事件
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<AuthChoiceBean> list = getAdapter().authChoices;
                    if (list == null || list.isEmpty()) return;
                    int p = getAdapterPosition();
                    // Minus one means the holder no longer maps to an adapter position, for
                    // example during removal, so the click is ignored.
                    if (p == -1) return;
                    AuthChoiceBean item = getAdapter().authChoices.get(p - 1);
                    if (item == null) return;

                    // A "marketingPush" click normally toggles between CHECKED and UNCHECKED. If a
                    // "dataAuthorization" entry exists and is UNCHECKED, push is forced to
                    // DISABLED instead; for example, an UNCHECKED push item becomes DISABLED, not
                    // CHECKED.
                    if ("marketingPush".equals(item.getType())) {
                        AuthState newState = (item.getAuthState() == AuthState.CHECKED) ? AuthState.UNCHECKED : AuthState.CHECKED;
                        AuthChoiceBean fly = getAdapter().findChoiceByType("dataAuthorization");
                        if (fly != null && fly.getAuthState() == AuthState.UNCHECKED) {
                            item.setAuthState(AuthState.DISABLED);
                        } else {
                            item.setAuthState(newState);
                        }
                    } else {
                        // Any state other than CHECKED, DISABLED included, turns into CHECKED.
                        if (item.getAuthState() == AuthState.CHECKED) {
                            item.setAuthState(AuthState.UNCHECKED);
                        } else {
                            item.setAuthState(AuthState.CHECKED);
                        }

                        // Unchecking "dataAuthorization" disables "marketingPush", and checking it
                        // always resets push to UNCHECKED, whatever state push had before. A push
                        // item that was CHECKED therefore becomes UNCHECKED when data
                        // authorization is rechecked.
                        if ("dataAuthorization".equals(item.getType())) {
                            AuthChoiceBean pushItem = getAdapter().findChoiceByType("marketingPush");
                            if (pushItem != null) {
                                if (item.getAuthState() == AuthState.UNCHECKED) {
                                    pushItem.setAuthState(AuthState.DISABLED);
                                } else {
                                    pushItem.setAuthState(AuthState.UNCHECKED);
                                }
                            }
                        }
                    }
                    // A full refresh is used because one click can change two rows, the clicked
                    // one and its linked partner.
                    getAdapter().notifyDataSetChanged();
                    AuthorizationPickerAdapter adapter = getAdapter();
                    AdPrivacyBridge bridge = adapter.adBridge;
                    if (bridge != null) {
                        AuthState authState = item.getAuthState();
                        int pageMode = PrivacyAdvanceAuthActivity.pageMode;
                        Objects.toString(authState);
                        bridge.owner.model.items.toArray().toString();
                    }
                }
            });
        }
        /**
         * Gives the click listener's anonymous class a direct reference to the enclosing adapter
         * instance.
         */
        private AuthorizationPickerAdapter getAdapter() {
            return AuthorizationPickerAdapter.this;
        }

    }

    /**
     * Binds the footer card, and each new instance exposes its action view and progress bar to the
     * adapter's public fields.
     */
    public final class AuthButtonViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final TextView actionView;

        public AuthButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView footerTitle = (TextView)itemView.findViewById(R.id.tv_auth_button_title);
            titleView = (TextView)itemView.findViewById(R.id.tv_auth_tip);
            descView = (TextView)itemView.findViewById(R.id.tv_auth_source);
            actionView = (TextView)itemView.findViewById(R.id.tv_auth_ad_action);
            ProgressBar actionProgress = (ProgressBar)itemView.findViewById(R.id.pb_auth_ad_action);
            // The most recently created footer holder wins, so these fields always point at the
            // latest footer's views.
            footerButton = actionView;
            footerProgressBar = actionProgress;
            View cardContainer = itemView.findViewById(R.id.ll_container);
            ThingTheme theme = ThingTheme.INSTANCE;
            ThemedContext context = activity;
            int surfaceColor = theme.getColor(context, R.color.personalCardBgColor);
            int cardPadding = context.getResources().getDimensionPixelOffset(R.dimen.personalCardPadding);
            int strokeColor = ContextCompat.getColor(context, R.color.personal_color_line);
            int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.personalCardBorderSize);
            int cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.card_radius);
            int elevation = context.getResources().getDimensionPixelOffset(R.dimen.personalCardBorderSize);
            ViewStyler.applyCardStyle(cardContainer,surfaceColor,cardPadding,strokeColor,strokeWidth,cornerRadius,elevation);

            ViewClickBinder.bind(new ClickAction(this, 1), actionView);
        }


    }
}
