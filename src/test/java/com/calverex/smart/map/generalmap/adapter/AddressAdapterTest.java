/*
 * Checks AddressAdapter with its items and listener fields set directly. It reports zero items
 * before any are set, shows each address as the text of a TextView row, and passes the clicked
 * row's address object to the listener.
 */
package com.calverex.smart.map.generalmap.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.map.bean.ThingLatLonAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address-suggestion list shows one row per address and reports the clicked one. */
@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {
    private static ThingLatLonAddress address(String text) {
        ThingLatLonAddress address = new ThingLatLonAddress();
        address.setAddress(text);
        return address;
    }

    @Test
    public void showsAddressesAndReportsTheClickedOne() {
        AddressAdapter adapter = new AddressAdapter();
        assertEquals(0, adapter.getItemCount());
        ThingLatLonAddress b = address("B street");
        adapter.items = Arrays.asList(address("A street"), b);
        List<ThingLatLonAddress> clicked = new ArrayList<>();
        adapter.listener = clicked::add;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Plain sizes passed as measure specs have zero mode bits, which means UNSPECIFIED, so the
        // list measures without a bound. The layout at 500 by 1000 then creates both rows.
        list.measure(500, 1000);
        list.layout(0, 0, 500, 1000);
        assertEquals(2, list.getChildCount());
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("B street", row.getText().toString());
        // The listener must receive the same object, not an equal copy, as assertSame checks.
        row.performClick();
        assertEquals(1, clicked.size());
        assertSame(b, clicked.get(0));
    }
}
