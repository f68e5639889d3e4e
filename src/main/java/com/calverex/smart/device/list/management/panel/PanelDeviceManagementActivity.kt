/*
 * Lets the user pick up to nine panel devices in a grid, act on that selection, and reorder the
 * grid by dragging. initView reads the launch extras, builds the adapter, grid and bottom buttons,
 * and then starts three coroutines that collect view-model output. User actions reach the view
 * model through dispatch. selectedDevices and adapter.items are the shared state: toggleSelect
 * keeps the first in step with the buttons and with the adapter's selectable flag, while swap
 * rewrites the second and sets orderChanged. confirmExit reads orderChanged to decide whether to
 * offer saving the new order before closing.
 */
package com.calverex.smart.device.list.management.panel

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.calverex.sdk.api.IThingCubeHttpBridge
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.device.list.api.service.AbsDeviceDataService
import com.calverex.smart.device.list.management.R
import com.calverex.smart.device.list.management.widget.ISwap
import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean
import com.calverex.smart.home.adv.api.service.AbsWholeHouseService
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.widget.common.toolbar.bean.TextType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import kotlinx.coroutines.launch
import unnamed.ActivityModelKeeper
import unnamed.ActivityPanelDeviceManagementBinding
import unnamed.AddHomeClickListener
import unnamed.BaseBindingActivity
import unnamed.GlobalToast
import unnamed.GlobalToastBuilder
import unnamed.GridSpacingItemDecoration
import unnamed.GridSpanCalculator
import unnamed.LeftActionClickListener
import unnamed.MatchesDevicePredicate
import unnamed.MoveTopClickListener
import unnamed.PanelBackPressedCallback
import unnamed.PanelDeviceAdapter
import unnamed.PanelEventCollector
import unnamed.RemoveDevicesClickListener
import unnamed.RightActionClickListener
import unnamed.RoomRepository
import unnamed.SafeSizeScreenManager
import unnamed.ScreenSizeProvider
import unnamed.SwapItemTouchCallback
import unnamed.TextViewDrawableHelper
import unnamed.ToastDrawables
import unnamed.ToastStyle
import unnamed.UpdateRoomClickListener
import unnamed.ViewClickUtils

/**
 * The activity hands itself to the adapter and to the drag callback, so item taps and drags come
 * back to the overrides below.
 */
class PanelDeviceManagementActivity : BaseBindingActivity<ActivityPanelDeviceManagementBinding>(BindingInflater),
    ISwap, PanelDeviceItemClickListener, PanelDeviceAddItemClickCallBack {
    /**
     * Set in initView. Touching it earlier, for example from swap, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PanelDeviceAdapter

    /**
     * Comes from the "gid" extra and is 0 when that extra is missing. It is sent along with the
     * saved order.
     */
    var groupId: Long = 0L

    /**
     * Decides whether the add-home button is shown.
     */
    var isAddDiyHome = false

    /**
     * Set by every real move and never cleared here. It makes confirmExit ask before leaving.
     */
    var orderChanged = false

    var isLoading = false

    var dialog: Dialog? = null

    /**
     * Lazy, so the provider first runs after the activity is attached. The provider then returns
     * the same instance for this owner across configuration changes.
     */
    val viewModel: PanelDeviceManagementViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory())[PanelDeviceManagementViewModel::class.java]
    }


    /**
     * -1 means no room was passed. Only positive IDs are looked up in the room map.
     */
    var roomId: Long = -1L
    var roomName: String = ""
    var panelDeviceId: String = ""

    /**
     * Entries are matched by panelDeviceId rather than object identity, so a rebound bean for the
     * same device counts as already selected.
     */
    val selectedDevices = ArrayList<PanelDeviceItemUIBean>()

    /**
     * Runs with false at start and after every selection toggle. The icons are re-tinted to n1
     * when enabled and n6 when disabled, so they match the button state.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.tvAddHome.setEnabled(enabled)
        binding.tvMoveTop.setEnabled(enabled)
        binding.tvUpdateRoom.setEnabled(enabled)
        binding.tvRemoveDevices.setEnabled(enabled)

        val color: Int =
            if (enabled) ThingTheme.getColorPalette().n1 else ThingTheme.getColorPalette().n6
        applyDrawableTint(R.drawable.icon_device_add_home_card, color, binding.tvAddHome)
        applyDrawableTint(R.drawable.icon_device_management_movetop, color, binding.tvMoveTop)
        applyDrawableTint(R.drawable.icon_update_room, color, binding.tvUpdateRoom)
        applyDrawableTint(R.drawable.icon_delete_devices, color, binding.tvRemoveDevices)
    }

    /**
     * Returns without touching the view if the drawable can't be loaded. The tint is a
     * single-colour state list, so it does not change with the pressed or disabled state.
     */
    fun applyDrawableTint(drawable: Int, color: Int, view: TextView) {
        val d = ContextCompat.getDrawable(this, drawable) ?: return
        // The icon is placed above the text.
        TextViewDrawableHelper.setCompoundDrawables(
            view,
            arrayOf<Drawable?>(null, d, null, null),
            ColorStateList.valueOf(color)
        )
    }

    override fun initToolbar() {
        // Uses the passed room name if there is one, and a fixed string otherwise. initView may
        // set the title again once the name is resolved from the room list.
        val title = if (roomName.isNotEmpty()) roomName else getString(R.string.panel_device_management)
        binding.toolbar.setTitleText(title)
        binding.toolbar.addLeftItem(
            ToolbarBean(
                ToolbarActionType.Text,
                getString(R.string.action_cancel),
                TextType.Normal,
                LeftActionClickListener(this, 3)
            )
        )
        binding.toolbar.addRightItem(
            ToolbarBean(
                ToolbarActionType.Text,
                getString(R.string.action_done),
                TextType.Bold,
                RightActionClickListener(this, 1)
            )
        )
    }

    override fun initView() {
        groupId = intent.getLongExtra("gid", 0L)
        roomId = intent.getLongExtra("roomId", -1L)
        roomName = intent.getStringExtra("roomName") ?: ""
        panelDeviceId = intent.getStringExtra("panelDeviceId") ?: ""
        // An explicit extra always wins, even when it is false. Without it the whole-house service
        // decides, and a missing service gives false because null == true is false.
        isAddDiyHome =
            if (intent.extras?.containsKey("isAddDiyHome") == true) {
                intent.getBooleanExtra("isAddDiyHome", false)
            } else {
                serviceOf(AbsWholeHouseService::class)
                    ?.isSupportWholeHouseAddCardHome() == true
            }

        // Called only after the extras are read, because it uses roomName.
        initToolbar()

        adapter = PanelDeviceAdapter(this, this, this)

        // Maps each room ID, as a string, to its name, with null names turned into empty strings.
        // The map is empty when the service is missing or has no home data.
        val roomMap = serviceOf(AbsDeviceDataService::class)
            ?.takeIf { it.getHomeData() != null }
            ?.let { RoomRepository.getRoomList() }
            ?.associate { it.id.toString() to (it.name ?: "") }
            ?: emptyMap()
        adapter.roomNames = roomMap

        // Applies only when the intent carried no name. For example, roomId 42 with a map entry
        // "42" to "Kitchen" retitles the toolbar Kitchen. A missing entry leaves the default title
        // in place.
        if (roomName.isEmpty() && roomId > 0) {
            roomName = roomMap[roomId.toString()] ?: ""
            if (roomName.isNotEmpty()) {
                binding.toolbar.setTitleText(roomName)
            }
        }

        binding.recyclerView.setHasFixedSize(false)
        // With no item animator, moves and full rebinds show at once.
        binding.recyclerView.itemAnimator = null

        val dimensWidth0 = ThingThemeUtil.dp2px(this, ThingTheme.getDimen("P2"))
        val dimensWidth = ThingThemeUtil.dp2px(this, ThingTheme.getDimen("P3"))
        val dimensHeight = ThingThemeUtil.dp2px(this, ThingTheme.getDimen("P4"))
        // The horizontal padding is the P4 size minus the P3 size in pixels, applied to both
        // sides.
        val decorLeftRight = dimensHeight - dimensWidth
        binding.recyclerView.setPadding(decorLeftRight, 0, decorLeftRight, 0)
        // The column count comes from the current screen size and the P3 and P4 sizes, so it can
        // differ from one screen to another.
        val spanCount = (
                GridSpanCalculator.calculate(
                    this,
                    ScreenSizeProvider.current(),
                    null,
                    SafeSizeScreenManager.screenProperties[0],
                    dimensWidth,
                    dimensHeight
                )
                )

        binding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                dimensWidth0,
                dimensWidth,
                dimensWidth
            )
        )
        binding.recyclerView.adapter = adapter
        // Drag sorting is not available when the fusion cube bridge is present.
        if (PluginManager.service(IThingCubeHttpBridge::class.java) != null) {
            L.i("PanelDeviceManagementActivity", "fusion cube not support drag")
        } else {
            // Otherwise drag gestures go to SwapItemTouchCallback, which receives this activity as
            // its ISwap.
            ItemTouchHelper(SwapItemTouchCallback(this)).attachToRecyclerView(binding.recyclerView)
        }

        binding.tvAddHome.visibility = if (isAddDiyHome) View.VISIBLE else View.GONE
        ViewClickUtils.setOnClick(AddHomeClickListener(this, 1), binding.tvAddHome)
        ViewClickUtils.setOnClick(MoveTopClickListener(this, 1), binding.tvMoveTop)
        ViewClickUtils.setOnClick(UpdateRoomClickListener(this), binding.tvUpdateRoom)
        ViewClickUtils.setOnClick(RemoveDevicesClickListener(this, 1), binding.tvRemoveDevices)
        // Starts disabled because nothing is selected yet.
        setButtonsEnabled(false)

        onBackPressedDispatcher.addCallback(this, PanelBackPressedCallback(this))

        // All three collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = PanelStateCollector(this, null))
        lifecycleScope.launch(block = PanelEventCollector(this, null))
        lifecycleScope.launch(block = PanelResultCollector(this, null))
    }

    /**
     * With no reordering the activity closes at once. Otherwise a dialog offers to save: cancel
     * drops the new order and exits, while confirm only dispatches the save and does not close the
     * activity itself.
     */
    fun confirmExit() {
        if (orderChanged) {
            FamilyDialogUtils.showConfirmAndCancelDialog(
                this@PanelDeviceManagementActivity,
                "",
                getString(R.string.device_sort_save_tip),
                getString(R.string.save),
                getString(R.string.action_cancel),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onCancelClick() {
                        exitActivity()
                    }

                    override fun onConfirmClick() {
                        saveOrder()
                    }
                },
            )
        } else {
            exitActivity()
        }
    }

    fun exitActivity() {
        finish()
        ActivityModelKeeper.applyExitAnimation(
            this@PanelDeviceManagementActivity,
            4
        )
    }

    fun saveOrder() {
        // Sends a copy of the current order, so later swaps do not change the list already handed
        // to the view model.
        viewModel.dispatch(PanelDeviceAction.UpdateOrder(groupId, adapter.items.toList()))
    }

    override fun toggleSelect(data: PanelDeviceItemUIBean): Boolean {
        // At most 9 devices can be selected; only deselection is allowed at the limit.
        if (selectedDevices.size >= 9 && selectedDevices.none { it.panelDeviceId == data.panelDeviceId }) {
            // For example, with nine devices selected, tapping a tenth shows an alarm toast and
            // returns false, leaving that device unchanged. Tapping one of the nine still falls
            // through and removes it.
            val context = applicationContext
            val drawable = ToastDrawables.resolve(ToastStyle.ALARM, "style", context, context, "context")
            val toast = GlobalToast(context.applicationContext)
            toast.mBuilder = GlobalToastBuilder().apply { title = "" }
            if (drawable != null) {
                toast.mBuilder.icon = drawable
            }
            toast.setMessage(getString(R.string.panel_device_select_max))
            toast.show()
            return false
        }
        // Membership is toggled by panelDeviceId. removeAll with the predicate drops every entry
        // for that device, so no duplicate can linger.
        val contains = selectedDevices.any { it.panelDeviceId == data.panelDeviceId }
        if (contains) {
            selectedDevices.removeAll(MatchesDevicePredicate(data))
        } else {
            selectedDevices.add(data)
        }

        // The return value and data.select both carry the new state, so the caller can update the
        // cell.
        val select = !contains
        data.select = select
        updateSelectionState()
        return select
    }

    fun updateSelectionState() {
        val isEmpty = selectedDevices.isEmpty()
        setButtonsEnabled(!isEmpty)
        // Items become unselectable once nine are chosen. The full rebind runs only when this flag
        // flips, for example going from eight to nine or from nine back to eight, not on every
        // toggle.
        val selectable = selectedDevices.size < 9
        if (adapter.selectable != selectable) {
            adapter.selectable = selectable
            adapter.notifyDataSetChanged()
        }
    }

    override fun isSwappable(position: Int): Boolean {
        // A drag can start only on a position inside the list.
        return position in adapter.items.indices
    }

    override fun canSwap(from: Int, to: Int): Boolean {
        return from in adapter.items.indices && to in adapter.items.indices
    }

    /**
     * Moves one item rather than exchanging two. For A,B,C,D with from 0 and to 2, removeAt leaves
     * B,C,D, and inserting A at 2 gives B,C,A,D, which matches notifyItemMoved. Equal positions
     * return early and leave orderChanged unset.
     */
    override fun swap(from: Int, to: Int) {
        if (from == to) return
        val data = ArrayList(adapter.items)
        if (!canSwap(from, to)) return
        orderChanged = true
        data.add(to, data.removeAt(from))
        adapter.items = ArrayList(data)
        adapter.notifyItemMoved(from, to)
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity. Clearing the field drops the reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request and result pair closes the screen. Every result is still passed on to
        // super.
        if (requestCode == 201 &&
            resultCode == 17
        ) {
            exitActivity()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
