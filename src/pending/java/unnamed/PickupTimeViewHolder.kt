// Waits: only the pending LambdaSwitch (case 4) builds it, for Action4.EditPickupTimeWithActions. The flow reaches its
// sender: the booking's time row without a time (OptionBuilder, ASAP) sends ScreenAction4.SelectPickupTimeOption, which
// RideReducer2 (bound by RideScreen2) turns into UiAction.EditPickupTimeWithActions when the service is reservable within
// 15 or 30 minutes (else it opens the picker); the sheet state is set but nothing shows this holder yet. This holder
// names View.setTopCornersRadius and AppState.pickupTimeOption; its binder (the pending ActionHandler4
// case 4, lens ActionDispatcher3 case 4) names BookingUtils.isScheduledRidesSupported/isPreferenceEnabled, offsets,
// PickupTimeOffset and ShortcutViewParameters; its 15-minute click (IndexedClickListener case 2) is lost (the 30-minute
// one, ClickDispatcher6 case 0, sends BookingEvent.SelectPickupTimeAfter; the other, RideClickListener2, the picker).

import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible

import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class PickupTimeViewHolder(
    container: ViewGroup,
    val preferences: AppPreferences
): InflatedViewHolder(container, R.layout.item_edit_pickup_time_with_actions),
    StateBinder<AppState> {

    val fifteenMinuteView: View = itemView.findViewById(R.id.edit_pickup_time_with_actions_15)
    val thirtyMinuteCell: Cell = itemView.findViewById(R.id.edit_pickup_time_with_actions_30)
    val otherView: View = itemView.findViewById(R.id.edit_pickup_time_with_actions_other)

    init {
        // Only the 15-minute shortcut gets the rounded top corners of the bottom sheet.
        fifteenMinuteView.setTopCornersRadius(fifteenMinuteView.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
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
        // When an option is selected, only the 30-minute cell stays visible, marked selected. Its
        // padding and outline are left as they are and restored only after the selection is
        // cleared.
        observe(this, { state: AppState -> state.pickupTimeOption }) { selected ->
            fifteenMinuteView.isVisible = selected == null
            otherView.isVisible = selected == null
            thirtyMinuteCell.isSelected = selected != null
            if (selected == null) {
                thirtyMinuteCell.setPadding(thirtyMinuteCell.paddingLeft, shortcutParameters.paddingTop, thirtyMinuteCell.paddingRight, thirtyMinuteCell.paddingBottom)
                thirtyMinuteCell.outlineProvider = shortcutParameters.outlineProvider
                thirtyMinuteCell.clipToOutline = shortcutParameters.clipToOutline
            }
        }
    }

    /**
     * Throws ClassCastException if the store holds a state that is not an AppState.
     */
    override val state: AppState
        get() = store.state as AppState

    data class DefaultShortcut30ViewParameters(
        val outlineProvider: ViewOutlineProvider,
        val clipToOutline: Boolean,
        val paddingTop: Int
    )
}
