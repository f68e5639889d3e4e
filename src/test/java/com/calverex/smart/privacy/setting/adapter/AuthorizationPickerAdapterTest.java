/*
 * Drives PrivacyAdvanceAuthActivity under Robolectric to test AuthorizationPickerAdapter through
 * the rows it binds. open builds the Intent with three choices and the footer extras, starts the
 * activity, and takes the adapter from the RecyclerView that is the content view's first child.
 * row forces a measure and layout before looking up a holder, so holders reflect the latest state.
 * The tests check the row types, the rule that unchecking data authorization disables the
 * marketing-push row, and how the footer title, action and description follow the ad state and
 * region code.
 */
package com.calverex.smart.privacy.setting.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.R;
import com.calverex.smart.privacy.setting.bean.AuthChoiceBean;
import com.calverex.smart.privacy.setting.bean.AuthState;
import com.calverex.smart.privacy.setting.ui.PrivacyAdvanceAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The authorization picker as its screen shows it, opened by Intent: choices, linked states and the ad footer. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPickerAdapterTest {
    private PrivacyAdvanceAuthActivity activity;
    private AuthorizationPickerAdapter adapter;
    private RecyclerView list;
    private AuthChoiceBean data;
    private AuthChoiceBean push;
    private AuthChoiceBean other;

    /** Opens the screen by Intent with the three choices and the given footer state. */
    private void open(boolean hasFooter, int adState, String regionCode) {
        // Order matters: adapter positions 1 to 3 show these choices in this order, and
        // authChoices index 0 is data.
        ArrayList<AuthChoiceBean> choices = new ArrayList<>(Arrays.asList(
                new AuthChoiceBean("dataAuthorization", "Data", "Share usage data", AuthState.CHECKED),
                new AuthChoiceBean("marketingPush", "Push", "Marketing messages", AuthState.CHECKED),
                new AuthChoiceBean("personalised", "Tips", "Personalised tips", AuthState.UNCHECKED)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyAdvanceAuthActivity.class)
                .putExtra("authChoices", choices)
                .putExtra("hasFooter", hasFooter)
                .putExtra("adState", adState)
                .putExtra("regionCode", regionCode);
        // setup() takes the activity through create, start and resume, so the list is attached and
        // has its adapter.
        activity = Robolectric.buildActivity(PrivacyAdvanceAuthActivity.class, intent).setup().get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        adapter = (AuthorizationPickerAdapter) list.getAdapter();
        // These are the adapter's own objects, so states changed by clicks can be read straight
        // from them.
        data = adapter.authChoices.get(0);
        push = adapter.authChoices.get(1);
        other = adapter.authChoices.get(2);
    }

    private RecyclerView.ViewHolder row(int position) {
        // An exact 1080 by 1920 measure and layout makes RecyclerView create and bind holders for
        // the five rows; without a layout, findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private void click(int position) {
        // Clicks the row's item_container, the view the adapter reacts to.
        row(position).itemView.findViewById(R.id.item_container).performClick();
    }

    private String footerTitle() {
        // Position 4 is the footer, the last of the five rows.
        return ((AuthorizationPickerAdapter.AuthButtonViewHolder) row(4)).titleView.getText().toString();
    }

    @Test
    public void listsChoicesAndUncheckingDataDisablesPush() {
        open(true, 1, "UMP_US_CCPA");
        assertEquals(5, adapter.getItemCount());
        // The view types are 10 for the first row, 11 for each of the three choice rows and 12 for
        // the footer.
        int[] types = {10, 11, 11, 11, 12};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], row(i).getItemViewType());
        }
        assertEquals("Push", ((AuthorizationPickerAdapter.ChoiceViewHolder) row(2)).titleView.getText().toString());
        // With a footer, ad state 1 and region UMP_US_CCPA, the footer title is the CCPA
        // send-request string and footerButton stays hidden.
        assertEquals(activity.getString(R.string.personal_ad_ccpa_send_request), footerTitle());
        assertEquals(View.GONE, adapter.footerButton.getVisibility());

        // Unchecking data at position 1 forces push to DISABLED. The push row is then drawn at
        // alpha 0.3 and no longer takes clicks.
        click(1);
        assertEquals(AuthState.UNCHECKED, data.getAuthState());
        assertEquals(AuthState.DISABLED, push.getAuthState());
        AuthorizationPickerAdapter.ChoiceViewHolder pushRow = (AuthorizationPickerAdapter.ChoiceViewHolder) row(2);
        assertEquals(0.3f, pushRow.container.getAlpha(), 0.001f);
        assertFalse(pushRow.container.isClickable());
    }

    @Test
    public void pushFollowsDataAuthorization() {
        open(false, 0, null);
        // With data checked, clicking push toggles it between UNCHECKED and CHECKED.
        click(2);
        assertEquals(AuthState.UNCHECKED, push.getAuthState());
        click(2);
        assertEquals(AuthState.CHECKED, push.getAuthState());
        // Two clicks on data take it to UNCHECKED and back to CHECKED. Push, disabled on the way,
        // comes back UNCHECKED rather than its earlier CHECKED, and its row returns to full alpha.
        click(1);
        click(1);
        assertEquals(AuthState.CHECKED, data.getAuthState());
        assertEquals(AuthState.UNCHECKED, push.getAuthState());
        assertEquals(1f, ((AuthorizationPickerAdapter.ChoiceViewHolder) row(2)).container.getAlpha(), 0.001f);
        // The third choice toggles on its own and leaves data untouched.
        click(3);
        assertEquals(AuthState.CHECKED, other.getAuthState());
        assertEquals(AuthState.CHECKED, data.getAuthState());

        // States set outside the adapter need notifyDataSetChanged to rebind. After that, a push
        // click with data unchecked sets push to DISABLED instead of toggling it.
        data.setAuthState(AuthState.UNCHECKED);
        push.setAuthState(AuthState.UNCHECKED);
        adapter.notifyDataSetChanged();
        click(2);
        assertEquals(AuthState.DISABLED, push.getAuthState());
    }

    @Test
    public void footerFollowsAdStateAndRegion() {
        // Ad state 0 with UMP_EU gives the GDPR closed title and a visible enable action. The
        // description has exactly one ForegroundColorSpan, starting where the consent text starts.
        open(true, 0, "UMP_EU");
        AuthorizationPickerAdapter.AuthButtonViewHolder footer = (AuthorizationPickerAdapter.AuthButtonViewHolder) row(4);
        assertEquals(activity.getString(R.string.personal_ad_gdpr_closed), footer.titleView.getText().toString());
        assertEquals(View.VISIBLE, footer.actionView.getVisibility());
        assertEquals(activity.getString(R.string.personal_ad_enable), footer.actionView.getText().toString());
        Spanned source = (Spanned) footer.descView.getText();
        String consent = activity.getString(R.string.personal_ad_consent_text);
        ForegroundColorSpan[] spans = source.getSpans(0, source.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(source.toString().indexOf(consent), source.getSpanStart(spans[0]));

        // Reopening with ad state 2 switches the title to the request-sent string.
        open(true, 2, "UMP_EU");
        footer = (AuthorizationPickerAdapter.AuthButtonViewHolder) row(4);
        assertEquals(activity.getString(R.string.personal_ad_gdpr_request_sent), footer.titleView.getText().toString());
    }
}
