/*
 * Robolectric test checking which drawable IconView shows for each icon type, whether the type
 * comes from the default, from setIcon or from the iconType XML attribute. The helper reads,
 * through the drawable's shadow, the resource id it was created from, so the checks compare
 * resource ids rather than pixels.
 */
package com.calverex.smart.uispecs.component

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.calverex.smart.uispecs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The circle icon view, as a layout builds it. */
@RunWith(RobolectricTestRunner::class)
class IconViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun iconRes(view: IconView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun iconFollowsTypeAndAttributes() {
        val plain = IconView(context, null)
        assertEquals(R.drawable.uispecs_icon_tick, iconRes(plain))
        val white = ContextCompat.getColor(context, 2131101896)
        // The default tint applies the colour behind that resource id with SRC_IN, so the icon
        // takes that colour while keeping its shape.
        assertEquals(PorterDuffColorFilter(white, PorterDuff.Mode.SRC_IN), plain.colorFilter)
        assertEquals(R.drawable.uispecs_bg_circle, shadowOf(plain.background).createdFromResId)

        // setIcon swaps the drawable to the warn icon; only the drawable is checked here, not the
        // colour.
        plain.setIcon(IconView.IconType.WARN, Color.RED)
        assertEquals(R.drawable.uispecs_icon_warn, iconRes(plain))

        // Attribute value '3' maps to the minus icon through the type codes.
        val minus = IconView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.iconType, "3").build())
        assertEquals(R.drawable.uispecs_icon_minus, iconRes(minus))
        // an unknown code sets no icon
        val unknown = IconView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.iconType, "5").build())
        assertNull(unknown.drawable)
        // valueByCode has no type for 5 either, matching the view that was given no drawable.
        assertNull(IconView.IconType.valueByCode(5))
    }
}
