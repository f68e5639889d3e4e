/*
 * The language-debug screen: lists "auto" and the languages the app's resources carry; a tap saves
 * the choice, loads its strings and recreates the screen.
 */
package com.calverex.smart.multilingual.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService
import com.calverex.smart.multilingual.adapter.MultiLangSelectAdapter
import com.calverex.smart.multilingual.bean.LanguageBean
import java.util.Locale
import unnamed.AppContextHolder
import unnamed.DynamicStringLoader
import unnamed.MultiLangController
import unnamed.MultiLangPresenter
import unnamed.MultiLangRepository

/**
 * A debug screen for picking the app's UI language. The controller pairs the registered
 * language-debug status service with a string repository. onCreate hands the adapter this screen
 * and a new presenter, and fills its list with one "auto" row and then one row for each language
 * found in the app's resources. It marks the saved choice as selected and shows the list.
 */
class LanguageDebugActivity : Activity() {
    /**
     * The safe cast gives null when no service is registered under that name; a registered object
     * of another type would throw here.
     */
    @JvmField
    val controller = MultiLangController(
        AppContextHolder.getService(AbsLanguageDebugStatusService::class.java.name) as AbsLanguageDebugStatusService?,
        MultiLangRepository(DynamicStringLoader())
    )
    val adapter = MultiLangSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.activity = this
        adapter.presenter = MultiLangPresenter(this)
        adapter.languages = ArrayList<LanguageBean>().apply {
            add(LanguageBean(getString(com.calverex.smart.R.string.multilang_auto), "auto", "auto"))
            // Empty locale tags are skipped. distinct() is applied to the parsed Locale objects,
            // so tags that parse to an equal Locale give only one row.
            assets.locales.filter { it.isNotEmpty() }.map { Locale.forLanguageTag(it) }.distinct().forEach {
                // The label is the language's name in that language, e.g. "de-DE" gives "Deutsch
                // (Deutschland)". A tag with no region, such as "fr", gives an empty country.
                add(LanguageBean(it.getDisplayName(it), it.language, it.country))
            }
        }
        adapter.selectedLanguage = adapter.loadSavedLanguage()
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@LanguageDebugActivity)
            // The label is needed because inside apply a bare `adapter` means the RecyclerView's
            // own property, which would assign it to itself.
            adapter = this@LanguageDebugActivity.adapter
        })
    }
}
