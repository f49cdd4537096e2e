// The content of the Action4.EditPickupTimeWithActions sheet: the confirmation's ASAP time row sends
// ScreenAction4.SelectPickupTimeOption, RideReducer2 answers with the presets (UiAction.EditPickupTimeWithActions) when
// the service is reservable within 15 or 30 minutes, and BottomSheetStackDelegate builds this holder for it (the
// first commit's LambdaSwitch case 4). Its binder, the pending ActionHandler4 case 4, stands inline here; the 30-minute
// click is ClickDispatcher6 case 0; the lost 15-minute click (IndexedClickListener case 2) is written as that one. Names joined: setTopCornersRadius -> clipToRoundedCorners (RoundedOutlineProvider, the top
// corners), BookingUtils.isScheduledRidesSupported -> BookingUtils.hasWelcomeBoard (the picker's welcome-board form, as
// RideReducer2 chooses it), isPreferenceEnabled -> BookingUtils.isWelcomeBoardEnabled, offsets -> actions,
// PickupTimeOffset -> PickupOption, ShortcutViewParameters -> DefaultShortcut30ViewParameters, PickupTimeShortcut ->
// Shortcut, SetShortcuts.of(data, shortcut) -> data.copy(selectedShortcut = shortcut). The observer of
// AppState.pickupTimeOption (in no file; nothing holds a selected preset) waits in PickupTimeViewHolder.2.kt.

package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class PickupTimeViewHolder(
    container: ViewGroup,
    val preferences: AppPreferences
): InflatedViewHolder(container, R.layout.item_edit_pickup_time_with_actions),
    StateBinder {

    val fifteenMinuteView: View = itemView.findViewById(R.id.edit_pickup_time_with_actions_15)
    val thirtyMinuteCell: Cell = itemView.findViewById(R.id.edit_pickup_time_with_actions_30)
    val otherView: View = itemView.findViewById(R.id.edit_pickup_time_with_actions_other)

    init {
        // Only the 15-minute shortcut gets the rounded top corners of the bottom sheet.
        fifteenMinuteView.clipToRoundedCorners(fifteenMinuteView.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
    }

    // Defaults of the 30-minute shortcut, restored when no pickup time is selected
    val shortcutParameters: DefaultShortcut30ViewParameters = with(thirtyMinuteCell) {
        // This initializer runs before the init block below. So the values captured here come from
        // the inflated layout and are set before the observer can read them.
        DefaultShortcut30ViewParameters(
            outlineProvider,
            clipToOutline,
            paddingTop
        )
    }

    init {
        // The sheet's presets with the pickup they are offered for.
        observe(this, { state: AppState ->
            (state.bottomSheetState as? Action4.EditPickupTimeWithActions)?.let { sheet ->
                state.getRideStateAsActive(sheet.context)?.let { Pair(sheet, it.pickupState) }
            }
        }) { pair -> if (pair != null) bind(pair.first, pair.second) }
    }

    private fun bind(sheet: Action4.EditPickupTimeWithActions, siteState: SiteState) {
        val isScheduledRidesSupported = BookingUtils.hasWelcomeBoard(siteState)
        val isWelcomeBoardEnabled = BookingUtils.isWelcomeBoardEnabled(siteState, preferences)
        val contains = sheet.actions.contains(PickupOption.AFTER_15_MIN)
        fifteenMinuteView.visibility = if (contains) View.VISIBLE else View.GONE
        fifteenMinuteView.setOnClickListener { selectAfter(sheet, 15.minutes, Shortcut.SHORTCUT_15_MIN) }
        thirtyMinuteCell.visibility = if (sheet.actions.contains(PickupOption.AFTER_30_MIN)) View.VISIBLE else View.GONE
        thirtyMinuteCell.setOnClickListener(ClickDispatcher6(this, sheet, 0))
        // The instanceof checks make each branch run only when the cell's outline is not
        // already in the target state. A visible fifteen-minute shortcut restores the
        // stored outline, top padding and clipping. Otherwise the cell gets rounded top
        // corners and first-cell padding.
        if (contains) {
            if (thirtyMinuteCell.outlineProvider is RoundedOutlineProvider) {
                thirtyMinuteCell.outlineProvider = shortcutParameters.outlineProvider
                thirtyMinuteCell.setPadding(thirtyMinuteCell.paddingLeft, shortcutParameters.paddingTop, thirtyMinuteCell.paddingRight, thirtyMinuteCell.paddingBottom)
                thirtyMinuteCell.clipToOutline = shortcutParameters.clipToOutline
            }
        } else if (thirtyMinuteCell.outlineProvider !is RoundedOutlineProvider) {
            thirtyMinuteCell.clipToRoundedCorners(thirtyMinuteCell.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
            val padding = thirtyMinuteCell.resources.getDimension(R.dimen.bottomsheet_content_only_first_cell_padding).toInt()
            thirtyMinuteCell.setPadding(thirtyMinuteCell.paddingLeft, padding, thirtyMinuteCell.paddingRight, thirtyMinuteCell.paddingBottom)
        }
        // Both flags are computed once above and captured by the listener.
        otherView.setOnClickListener(RideClickListener2(this, sheet, isScheduledRidesSupported, isWelcomeBoardEnabled))
    }

    /** A preset's click: the pickup in [duration] from now, in the service's offset. */
    private fun selectAfter(sheet: Action4.EditPickupTimeWithActions, duration: Duration, shortcut: Shortcut) {
        val set = sheet.analyticsData.copy(selectedShortcut = shortcut)
        onReceive(BookingEvent.SelectPickupTimeAfter(sheet.context, duration, sheet.serviceOffset, set))
    }

    override val state: AppState
        get() = store.state

    data class DefaultShortcut30ViewParameters(
        val outlineProvider: ViewOutlineProvider,
        val clipToOutline: Boolean,
        val paddingTop: Int
    )
}
