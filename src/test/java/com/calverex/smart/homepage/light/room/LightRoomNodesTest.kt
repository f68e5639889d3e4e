/*
 * Tests the light-room selector and weather nodes against an IContainer built as a dynamic proxy,
 * which records every attachNode and detachNode argument in attached and detached and returns null
 * for all calls. currentHome writes a home id to the family_manager preferences and runs
 * FamilyInitTask so the current home changes before a node loads. RoomRepository.server supplies
 * each home's room groups, while LightRoomManager and WeatherDataCenter hold the shared selection,
 * listeners and weather the nodes follow. rows flattens a selector adapter into "#title" headers
 * and room names for easy comparison.
 */
package com.calverex.smart.homepage.light.room

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.common_card_api.weather.bean.WeatherDataBean
import com.calverex.smart.dpcore.bean.ExtParam
import com.calverex.smart.dpcore.container.base.IContainer
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.home.ui.light.databinding.LightRoomSelectorRoomItemBinding
import com.calverex.smart.homepage.light.room.dpc.widget.selector.LightRoomSelectorProvider
import com.calverex.smart.homepage.light.room.dpc.widget.weather.LightRoomWeatherProvider
import com.calverex.smart.light.scene.ui.manager.LightRoomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FamilyInitTask
import unnamed.RoomListItem
import unnamed.RoomRepository
import unnamed.RoomSelectorAdapter
import unnamed.WeatherAdapter
import unnamed.WeatherDataCenter
import java.lang.reflect.Proxy

/** The room selector and weather nodes of the light-room container, and their bindings. */
@RunWith(RobolectricTestRunner::class)
class LightRoomNodesTest {
    private val attached = ArrayList<Any>()
    private val detached = ArrayList<Any>()
    /**
     * Only attachNode and detachNode are recorded, by their first argument; other calls are
     * accepted and do nothing.
     */
    private val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IContainer::class.java)) { _, m, args ->
        if (m.name == "attachNode") attached.add(args[0])
        if (m.name == "detachNode") detached.add(args[0])
        null
    } as IContainer
    private val app = RuntimeEnvironment.getApplication()

    private fun currentHome(id: Long) {
        app.getSharedPreferences("family_manager", Context.MODE_PRIVATE).edit().putLong("current_home_id", id).commit()
        FamilyInitTask.Holder.INSTANCE.run()
    }

    private fun rows(adapter: RoomSelectorAdapter) = adapter.items.map {
        when (it) {
            is RoomListItem.Header -> "#" + it.title
            is RoomListItem.Room -> it.room.name
        }
    }

    @Test
    fun selectorListsGroupedRoomsAndFollowsTheSelectedRoom() {
        val r1 = RoomBean(1, "Hall")
        val r2 = RoomBean(2, "Bed")
        // Home 5 has group A with Hall and Bed, a nameless group with Loft and an empty group B;
        // the expected rows title the nameless group "Other rooms" and drop the empty group.
        RoomRepository.server[5L] = listOf(
            RoomGroupBean("A", listOf(r1, r2)), RoomGroupBean(null, listOf(RoomBean(3, "Loft"))), RoomGroupBean("B", emptyList()))
        currentHome(5L)
        LightRoomManager.currentRoomId = 1L
        val provider = LightRoomSelectorProvider()
        // onInit registers the provider as a room listener, copies the current room 1 as its
        // selection and attaches the node once.
        provider.onInit(app, container, ExtParam())
        assertTrue(provider in LightRoomManager.listeners)
        assertEquals(1L, provider.selectedRoomId)
        assertEquals(listOf<Any>(provider), attached)

        val adapter = provider.adapter as RoomSelectorAdapter
        // The first bind fills the rows and flags a refresh; binding again with unchanged data
        // clears the flag.
        provider.bindAdapter(adapter)
        assertEquals(listOf("#A", "Hall", "Bed", "#Other rooms", "Loft"), rows(adapter))
        assertTrue(adapter.needsRefresh)
        assertEquals(1L, adapter.selectedRoomId)
        provider.bindAdapter(adapter)
        assertFalse(adapter.needsRefresh)

        // The card shows the rooms; a click on a room makes it the selected one.
        val card = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(card, 0)
        val list = card.binding.rvRoomSelectorList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Position 2 is Bed, room 2, because header A takes position 0; clicking it sets room 2 in
        // both places and raises the attach count from one to three.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2L, LightRoomManager.currentRoomId)
        assertEquals(2L, provider.selectedRoomId)
        assertEquals("reloaded rooms and the new selection", 3, attached.size)
        // Choosing the room that is already selected attaches nothing.
        provider.onRoomSelected(r2, "Bed", true)
        assertEquals("same room: not attached again", 3, attached.size)

        provider.onRelease()
        assertFalse(provider in LightRoomManager.listeners)
    }

    @Test
    fun singleUnnamedGroupShowsRoomsOnlyAndNoHomeShowsNothing() {
        // When the only group has an empty name, no header is shown, just its rooms.
        RoomRepository.server[6L] = listOf(RoomGroupBean("", listOf(RoomBean(4, "Den"))))
        currentHome(6L)
        val provider = LightRoomSelectorProvider()
        provider.onInit(app, container, ExtParam())
        val adapter = provider.adapter as RoomSelectorAdapter
        provider.bindAdapter(adapter)
        assertEquals(listOf("Den"), rows(adapter))

        // With home id 0, reattaching and rebinding leave the adapter empty.
        currentHome(0L)
        provider.onAttach()
        provider.bindAdapter(adapter)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        try {
            // A bare LinearLayout has none of the item's views, and the exception message ends
            // with the id of the first one looked up, iv_room_selected.
            LightRoomSelectorRoomItemBinding.bind(LinearLayout(app))
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!, e.message!!.endsWith("id/iv_room_selected"))
        }
    }

    @Test
    fun weatherNodeShowsTheCachedAndNewWeather() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Weather 1, with a now value of 21, is cached as visible before the provider attaches, so
        // the first bind shows it.
        val first = WeatherDataBean(1, WeatherDataBean.Weather(WeatherDataBean.Now("21"), listOf("pm25")))
        WeatherDataCenter.lastWeatherData = first
        WeatherDataCenter.lastWeatherVisible = true
        val provider = LightRoomWeatherProvider()
        // Attaching makes the provider the weather listener, keeps a reference to the activity and
        // attaches the node once.
        provider.attach(activity, container, ExtParam())
        assertSame(provider, WeatherDataCenter.weatherDataListener)
        assertSame(activity, WeatherDataCenter.weatherActivity!!.get())
        assertEquals(listOf<Any>(provider), attached)

        val adapter = provider.createAdapter() as WeatherAdapter
        provider.bindAdapter(adapter)
        assertSame(first, adapter.dataBean)
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("21", holder.binding.weatherView.text.toString())

        // New weather reported as not visible attaches the node again, and the next bind shows
        // zero rows.
        WeatherDataCenter.onWeatherData(WeatherDataBean(2), false)
        assertEquals(2, attached.size)
        provider.bindAdapter(adapter)
        assertEquals(0, adapter.itemCount)

        // Detaching drops the provider as the weather listener.
        provider.detach()
        assertNull(WeatherDataCenter.weatherDataListener)
        // released, the node leaves the container
        provider.release()
        assertEquals(2, attached.size)
        assertEquals(listOf<Any>(provider), detached)
    }
}
