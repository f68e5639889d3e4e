/*
 * Checks that SubTitleCell.onCreateViewHolder, given a FrameLayout parent, returns a
 * SubTitleViewHolder whose title is the inflated row view itself.
 */
package com.calverex.smart.privacy.setting.cell.base

import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SubTitleViewHolder

/** A subtitle cell inflates its row (layout 0x7f0d06d0) into its view holder. */
@RunWith(RobolectricTestRunner::class)
class SubTitleCellTest {
    @Test
    fun createsTheSubtitleHolder() {
        // An empty anonymous subclass, since only the base cell's behaviour is under test.
        val cell = object : SubTitleCell() {}
        val holder = cell.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        assertTrue(holder is SubTitleViewHolder)
        assertTrue(holder.itemView === (holder as SubTitleViewHolder).title)
    }
}
