/*
 * Drives the language debug screen's list. After the adapter's languages are replaced, tapping a
 * row saves that language under three preference keys and moves the selection. A new layout then
 * shows the check mark only on the chosen row. With the debuggable flag set, the adapter puts a
 * header view type before the languages, and the header's single link switches back to the
 * automatic language.
 */
package com.calverex.smart.multilingual.adapter

import android.content.pm.ApplicationInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.R
import com.calverex.smart.multilingual.activity.LanguageDebugActivity
import com.calverex.smart.multilingual.bean.LanguageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SpUtils

/** The language-debug list on its screen. */
@RunWith(RobolectricTestRunner::class)
class MultiLangSelectAdapterTest {
    /**
     * Returns the list's current child views in order. Only rows attached by the last layout are
     * included, so the list must be measured and laid out first.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun choosingALanguageSavesItAndMovesTheCheck() {
        val controller = Robolectric.buildActivity(LanguageDebugActivity::class.java).setup()
        val activity = controller.get()
        val adapter = activity.adapter
        // Keeps the first entry, which the check below shows is the automatic one, and adds
        // English so the list has two rows.
        adapter.languages = arrayListOf(adapter.languages[0], LanguageBean("English", "en", "US"))
        adapter.notifyDataSetChanged()
        // Takes the first child of the content frame as the RecyclerView.
        val list = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as RecyclerView
        // Forces a measure and layout at 1080 by 1920, so rows for the replaced data exist as
        // children before they are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, adapter.itemCount)
        assertEquals("auto", adapter.selectedLanguage.code)

        // Taps a view, found by its raw id, inside the second row.
        rows(list)[1].findViewById<View>(0x7f0a10d4).performClick()
        // The saved locale joins name, language and country with "&&". The auto flag turns false,
        // and the current-locale key holds language_country.
        assertEquals("English&&en&&US", SpUtils.getString("saved_language_locale"))
        assertFalse(SpUtils.getBoolean("saved_language_is_auto", true))
        assertEquals("en", adapter.selectedLanguage.code)
        assertEquals("en_US", SpUtils.getString("current_multi_language_locale"))
        // Lays out again so the rebound rows show the new selection.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The check view, found by its raw id, is hidden on the first row and visible on the
        // second.
        assertEquals(View.GONE, rows(list)[0].findViewById<View>(0x7f0a0982).visibility)
        assertEquals(View.VISIBLE, rows(list)[1].findViewById<View>(0x7f0a0982).visibility)
    }

    @Test
    fun aDebugBuildShowsTheHeaderFirst() {
        // Sets FLAG_DEBUGGABLE on the application info before the activity is built, so the
        // adapter sees it when it is created.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val activity = Robolectric.buildActivity(LanguageDebugActivity::class.java).setup().get()
        val adapter = activity.adapter
        // The header adds one to the item count. Position 0 has view type 0, and the languages
        // that follow have view type 1.
        assertEquals(adapter.languages.size + 1, adapter.itemCount)
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))
        val header = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        assertTrue(header is MultiLangSelectAdapter.HeaderViewHolder)

        // the header shows its reset link, and a tap on it goes back to the automatic language
        val text = header.itemView.findViewById<TextView>(R.id.multilang_header_text).text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Reset", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // The flag is set to false first, so the click's effect shows up as the change to true.
        SpUtils.putBoolean("saved_language_is_auto", false)
        link.onClick(header.itemView)
        assertTrue(SpUtils.getBoolean("saved_language_is_auto", false))
    }
}
