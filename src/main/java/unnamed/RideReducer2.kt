// The confirmation's ASAP time row (OptionBuilder) sends ScreenAction4.SelectPickupTimeOption; RideScreen2 binds this
// for its ride context. Names joined: getRideService → AppState.getService, searchTypeOf → SearchTypeMapper.toSearchType
// (of the pickup's siteTarget), SetShortcuts/ShortcutType → ChauffeurEditState.Set/Shortcut, PickupTimePickerUnused →
// PickupPickerContext.Data, handleActionResult → dispatch. canShowQuote (in no file) → the booking's welcome board
// choice, as ConfirmationSheet's OpenPickupTimePicker takes it (guess).
package unnamed

import com.ixratia.app.obj.fixedOffset
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Reacts to pickup-time option requests for a single rideContext and does all its work inside
 * isRelevant, where it builds the next action and dispatches it.
 */
internal class RideReducer2(
    private val rideContext: RideContext,
    private val preferences: AppPreferences,
) : ReduxComponent<Action, State>() {
    override fun isRelevant(action: Action, state: State): Boolean {
        // These casts are unchecked: an action or state of any other type throws
        // ClassCastException. Only SelectPickupTimeOption actions with an AppState may reach this
        // point.
        action as ScreenAction4.SelectPickupTimeOption
        val s = state as AppState
        return if (action.context != rideContext) {
            false
        } else {
            // With no service for this context, the method returns true at once and dispatches
            // nothing.
            val service =
                s.getService(rideContext) ?: return true
            val rs = s.getRideStateAsActive(rideContext)
            val options: List<PickupOption>?
            val searchType = rs?.pickupState?.siteTarget?.let(SearchTypeMapper::toSearchType)
            val site = rs?.pickupState?.site
            val isSite = site?.canHaveWelcomeBoard() ?: false
            // Shortcuts are offered only when the service takes both ASAP bookings and
            // prebookings; otherwise the picker path below is taken.
            if (!service.acceptsAsapBookings() || !service.acceptsPrebookings()) {
                options = null
            } else {
                val etaAfter15Minutes = service.etaInMinutesWithOffset(searchWindow.toDouble(DurationUnit.SECONDS))
                val afterEarliestReservation = service.getEarliestReservationInMinutes()
                // An ETA of 12 with an earliest reservation of 10 gives both options. An ETA of 12
                // with an earliest of 20 fails 15 >= 20 but passes 30 >= 20, giving only
                // AFTER_30_MIN. An ETA of 40 gives null.
                options = if (etaAfter15Minutes <= 15 && 15 >= afterEarliestReservation) {
                    listOf(PickupOption.AFTER_15_MIN, PickupOption.AFTER_30_MIN)
                } else if (etaAfter15Minutes <= 30 && 30 >= afterEarliestReservation) {
                    listOf(PickupOption.AFTER_30_MIN)
                } else {
                    null
                }
            }

            val next = if (options != null) {
                val serviceOffset = service.service.fixedOffset()
                val shortcutTypes = options.map {
                    when (it) {
                        PickupOption.AFTER_15_MIN -> Shortcut.SHORTCUT_15_MIN
                        PickupOption.AFTER_30_MIN -> Shortcut.SHORTCUT_30_MIN
                    }
                }
                // A non-empty list gains SHORTCUT_OTHER at its end, so [AFTER_30_MIN] maps to
                // [SHORTCUT_30_MIN, SHORTCUT_OTHER]. Both branches log opening the selector but
                // not the selection.
                val setShortcuts = if (shortcutTypes.isNotEmpty()) {
                    ChauffeurEditState.Set(
                        shortcutTypes + Shortcut.SHORTCUT_OTHER,
                        pickupType = searchType,
                        logOpenTimeSelector = true,
                        logSelectPickupTime = false
                    )
                } else {
                    ChauffeurEditState.Set(
                        shortcutTypes,
                        pickupType = searchType,
                        logOpenTimeSelector = true,
                        logSelectPickupTime = false
                    )
                }
                UiAction.EditPickupTimeWithActions(rideContext, setShortcuts, serviceOffset, options)
            } else {
                // Without options, isQuote is false when no ride or welcome board state exists,
                // and this shortcut set also logs the selection.
                val isQuote = rs?.welcomeBoardState?.isVisible() ?: false
                val shortcuts =
                    ChauffeurEditState.Set(emptyList(), Shortcut.SHORTCUT_OTHER, searchType, true, logSelectPickupTime = true)
                // Sites that can have a welcome board open the booking picker; any other pickup,
                // including a missing site, gets the plain picker with false.
                if (isSite) {
                    BookingEvent.OpenPickupTimePicker(rideContext, isQuote, shortcuts)
                } else {
                    UiAction.PickupTimePicker(PickupPickerContext.Data(rideContext, false, shortcuts))
                }
            }

            // The chosen action is dispatched here, and false follows every dispatch.
            dispatch(next)
            false
        }
    }

    /**
     * Two and a half minutes, passed on as 150.0 seconds.
     */
    private val searchWindow = 2.minutes + 30.seconds
}
