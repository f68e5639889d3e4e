/*
 * Binds IgnoreDevicesAdapter rows from IgnoreDeviceBean items and reads the bound views back
 * through the holder's getView. Both rows go through the same holder, position 1 and then 0.
 */
package com.calverex.security.arm.plugin.activity.ignore.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.calverex.security.arm.R
import com.calverex.security.arm.plugin.bean.IgnoreDeviceBean
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ignored-device rows show each device's name, the fixed label and its icon. */
@RunWith(RobolectricTestRunner::class)
class IgnoreDevicesAdapterTest {
    @Test
    fun bindsEachRow() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = IgnoreDevicesAdapter(listOf(IgnoreDeviceBean("http://x/i.png", "Door"), IgnoreDeviceBean(null, "Hall")))
        assertEquals(2, adapter.itemCount)
        // A null list is accepted and counts as empty.
        assertEquals(0, IgnoreDevicesAdapter(null).itemCount)
        val parent = FrameLayout(app)
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Binding the same holder again at position 0 must overwrite this row's text.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Hall", holder.getView<TextView>(R.id.h).text)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Door", holder.getView<TextView>(R.id.h).text)
        assertEquals(app.getString(R.string.u), holder.getView<TextView>(R.id.g).text)
        // After binding the row with an image URL, its image view has a controller set.
        assertNotNull(holder.getView<SimpleDraweeView>(R.id.e).controller)
    }
}
