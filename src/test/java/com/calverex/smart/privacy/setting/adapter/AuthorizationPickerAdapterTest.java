package com.calverex.smart.privacy.setting.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.R;
import com.calverex.smart.privacy.setting.bean.AuthChoiceBean;
import com.calverex.smart.privacy.setting.bean.AuthState;
import com.calverex.smart.privacy.setting.ui.PrivacyAdvanceAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdPrivacyBridge;

/** J34: the authorization picker on a RecyclerView of its screen: choices, linked states and the ad footer. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPickerAdapterTest {
    private PrivacyAdvanceAuthActivity activity;
    private AuthorizationPickerAdapter adapter;
    private RecyclerView list;
    private final AuthChoiceBean data = new AuthChoiceBean("dataAuthorization", "Data", "Share usage data", AuthState.CHECKED);
    private final AuthChoiceBean push = new AuthChoiceBean("marketingPush", "Push", "Marketing messages", AuthState.CHECKED);
    private final AuthChoiceBean other = new AuthChoiceBean("personalised", "Tips", "Personalised tips", AuthState.UNCHECKED);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PrivacyAdvanceAuthActivity.class).setup().get();
        adapter = new AuthorizationPickerAdapter(activity);
        adapter.authChoices.add(data);
        adapter.authChoices.add(push);
        adapter.authChoices.add(other);
        adapter.adBridge = new AdPrivacyBridge();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    private RecyclerView.ViewHolder row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private void click(int position) {
        row(position).itemView.findViewById(R.id.item_container).performClick();
    }

    private String footerTitle() {
        return ((AuthorizationPickerAdapter.AuthButtonViewHolder) row(4)).titleView.getText().toString();
    }

    @Test
    public void listsChoicesAndUncheckingDataDisablesPush() {
        adapter.hasFooter = true;
        adapter.adState = 2;
        adapter.notifyDataSetChanged();
        assertEquals(5, adapter.getItemCount());
        int[] types = {10, 11, 11, 11, 12};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], row(i).getItemViewType());
        }
        assertEquals("Push", ((AuthorizationPickerAdapter.ChoiceViewHolder) row(2)).titleView.getText().toString());
        assertEquals(activity.getString(R.string.personal_ad_gdpr_request_sent), footerTitle());
        assertEquals(View.GONE, adapter.footerButton.getVisibility());

        click(1);
        assertEquals(AuthState.UNCHECKED, data.getAuthState());
        assertEquals(AuthState.DISABLED, push.getAuthState());
        AuthorizationPickerAdapter.ChoiceViewHolder pushRow = (AuthorizationPickerAdapter.ChoiceViewHolder) row(2);
        assertEquals(0.3f, pushRow.container.getAlpha(), 0.001f);
        assertFalse(pushRow.container.isClickable());
    }

    @Test
    public void pushFollowsDataAuthorization() {
        click(2);
        assertEquals(AuthState.UNCHECKED, push.getAuthState());
        click(2);
        assertEquals(AuthState.CHECKED, push.getAuthState());
        click(1);
        click(1);
        assertEquals(AuthState.CHECKED, data.getAuthState());
        assertEquals(AuthState.UNCHECKED, push.getAuthState());
        assertEquals(1f, ((AuthorizationPickerAdapter.ChoiceViewHolder) row(2)).container.getAlpha(), 0.001f);
        click(3);
        assertEquals(AuthState.CHECKED, other.getAuthState());
        assertEquals(AuthState.CHECKED, data.getAuthState());

        data.setAuthState(AuthState.UNCHECKED);
        push.setAuthState(AuthState.UNCHECKED);
        adapter.notifyDataSetChanged();
        click(2);
        assertEquals(AuthState.DISABLED, push.getAuthState());
    }

    @Test
    public void footerFollowsAdStateAndRegion() {
        adapter.hasFooter = true;
        adapter.regionCode = "UMP_US_CCPA";
        adapter.adState = 1;
        adapter.notifyDataSetChanged();
        assertEquals(activity.getString(R.string.personal_ad_ccpa_send_request), footerTitle());

        adapter.regionCode = "UMP_EU";
        adapter.adState = 0;
        adapter.notifyDataSetChanged();
        AuthorizationPickerAdapter.AuthButtonViewHolder footer = (AuthorizationPickerAdapter.AuthButtonViewHolder) row(4);
        assertEquals(activity.getString(R.string.personal_ad_gdpr_closed), footer.titleView.getText().toString());
        assertEquals(View.VISIBLE, footer.actionView.getVisibility());
        assertEquals(activity.getString(R.string.personal_ad_enable), footer.actionView.getText().toString());
        Spanned source = (Spanned) footer.descView.getText();
        String consent = activity.getString(R.string.personal_ad_consent_text);
        ForegroundColorSpan[] spans = source.getSpans(0, source.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(source.toString().indexOf(consent), source.getSpanStart(spans[0]));
    }
}
