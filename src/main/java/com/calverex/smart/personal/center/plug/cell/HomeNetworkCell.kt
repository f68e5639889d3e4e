/*
 * Decides the home network row's visibility in shouldShow and logs the outcome with a reason
 * string; on tap it opens the page. onClick prefers the base class's routeUrl and otherwise builds
 * a mini-app page URL carrying the current homeId. onAttach registers the cell with
 * TabChangeRegistry and adds home and family listeners to the family service. onDestroy removes
 * each of these and clears the main handler, so the two calls must stay paired.
 */
package com.calverex.smart.personal.center.plug.cell

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.personal.center.plug.R
import com.calverex.smart.personal.center.plug.api.listener.ITabChangeListener
import com.calverex.smart.personal.center.plug.cell.base.PersonalTabCell
import unnamed.EntryConfigStore
import unnamed.HomeNetworkFamilyListener
import unnamed.HomeNetworkHomeListener
import unnamed.ResourceUtils
import unnamed.RouteNavigator
import unnamed.TabChangeRegistry
import unnamed.TabItemData
import unnamed.TabItemViewHolder

/**
 * 个人中心「家庭网络」入口：仅在配置开关开启且当前家庭为管理员身份时显示。
 */
@ArcherCell
class HomeNetworkCell : PersonalTabCell(TAG), ITabChangeListener, View.OnClickListener {

    /**
     * Main-thread handler; onDestroy clears all its callbacks and messages so nothing queued on it
     * runs after the cell is destroyed.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set true at the start of onAttach, before the base class attaches, and false in onDestroy.
     */
    @JvmField
    var isAttach = false

    companion object {
        const val TAG = "personal_center_home_network"
        internal const val LOG_TAG = "HomeNetworkCell"
    }

    override fun onAttach(context: Context?) {
        isAttach = true
        super.onAttach(context)
        TabChangeRegistry.register(this)
        // The same listener instances are added here and removed in onDestroy; if the family
        // service is absent, nothing is registered.
        serviceOf<AbsFamilyService>()?.also {
            it.addHomeChangeListener(homeChangeListener)
            it.addFamilyChangeListener(familyChangeListener)
        }
    }

    override fun onTabChanged(fragment: Fragment) {
        // Only delegates to the interface's default onTabChanged.
        super<ITabChangeListener>.onTabChanged(fragment)
    }

    override suspend fun shouldShow(): Boolean {
        // 开关的默认值取自本地 bool 资源
        val defaultValue = ResourceUtils.getBoolean(R.bool.personal_home_network_entry_show)
        val entryShown = EntryConfigStore.getBoolean("is_home_network_entry_show", defaultValue)
        val familyService = serviceOf<AbsFamilyService>()

        // A missing service or home id counts as 0, which fails the admin check. The home id must
        // be positive before isHomeAdmin is asked, and a null checker also fails the check.
        val currentHomeId = familyService?.currentHomeId() ?: 0L
        val adminCheckPassed = currentHomeId > 0L && familyService?.homeRoleChecker()?.isHomeAdmin(currentHomeId) == true

        val isDisplay = entryShown && adminCheckPassed

        // The first failing condition names the reason, so a false switch wins over a missing
        // service or home; e.g. switch true, service present, homeId 0 gives no_current_home and
        // visible=false.
        val reason = when {
            !entryShown -> "resolved_ng_value_false"
            familyService == null -> "family_service_unavailable"
            currentHomeId <= 0L -> "no_current_home"
            !adminCheckPassed -> "current_home_not_admin"
            else -> "ng_enabled_and_current_home_admin"
        }

        L.i(
            LOG_TAG,
            StringBuilder()
                .append("show: visible=")
                .append(isDisplay)
                .append(", ")
                .append("is_home_network_entry_show")
                .append("=")
                .append(entryShown)
                .append(", defaultValue=")
                .append(defaultValue)
                .append(", homeId=")
                .append(currentHomeId)
                .append(", isHomeAdmin=")
                .append(adminCheckPassed)
                .append(", reason=")
                .append(reason)
                .toString(),
        )
        return isDisplay
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        // The cast requires the host to supply a TabItemViewHolder for this cell.
        val viewHolder = holder as TabItemViewHolder
        viewHolder.bind(
            TabItemData().apply {
                title = holder.itemView.context.getString(R.string.personal_home_network)
                iconRes = R.drawable.personal_icon_home_network_entry
                altIconRes = R.drawable.personal_icon_home_network_entry
            },
        )
        holder.itemView.setOnClickListener(this)
    }

    override fun isCardStyle(): Boolean {
        return false
    }

    override fun requestUpdate() {
        host().updateCell(this)
    }

    override fun onRefresh() {
    }

    override fun onClick(view: View) {
        // A non-null routeUrl from the base class takes priority and skips the mini-app route
        // entirely.
        val targetUrl = routeUrl()
        if (targetUrl != null) {
            RouteNavigator.openUrl(view.context, targetUrl)
            return
        }

        val uri = Uri.parse("godzilla://MINI_APP_ID/pages/home-network/index").buildUpon()
        val familyService = serviceOf<AbsFamilyService>()
        val currentHomeId: Long? = familyService?.currentHomeId()

        // homeId is added only when positive; e.g. home 12 yields
        // .../home-network/index?homeId=12, while no home yields the bare page path.
        if (currentHomeId != null && currentHomeId > 0) {
            uri.appendQueryParameter("homeId", currentHomeId.toString())
        }

        val dst = Bundle()
        // The built page URI travels in the bundle under the url key for the miniApp route
        // request.
        dst.putString("url", uri.build().toString())
        val intent = RouteNavigator.createRequest(view.context, -1, dst, "miniApp")
        RouteNavigator.execute(intent)
    }

    override fun onDestroy() {
        isAttach = false
        TabChangeRegistry.unregister(this)

        serviceOf<AbsFamilyService>()?.also {
            it.removeHomeChangeListener(homeChangeListener)
            it.removeFamilyChangeListener(familyChangeListener)
        }
        this.mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Created once per cell with this cell, so the instance removed in onDestroy is the one added
     * in onAttach.
     */
    @JvmField
    val homeChangeListener = HomeNetworkHomeListener(this)

    @JvmField
    val familyChangeListener = HomeNetworkFamilyListener(this)

}
