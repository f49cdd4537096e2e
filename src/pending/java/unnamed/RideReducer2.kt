package unnamed

import com.ixratia.app.obj.fixedOffset
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class RideReducer2(
    private val rideContext: RideContext,
    private val preferences: AppPreferences,
) : ReduxComponent<Action, State>() {
    override fun isRelevant(action: Action, state: State): Boolean {
        // Unchecked cast, so any other action type throws ClassCastException.
        action as ScreenAction4.SelectPickupTimeOption
        val s = state as AppState
        // Actions for a different ride context are ignored and return false.
        return if (action.context != rideContext) {
            false
        } else {
            val service =
                getRideService(s, rideContext) ?: return true
            val rs = s.getRideStateAsActive(rideContext)
            val options: List<PickupOption>?
            val searchType = rs?.pickupState?.searchOrigin?.let(::searchTypeOf)
            val site = rs?.pickupState?.site()
            val isSite = site?.canHaveWelcomeBoard() ?: false
            // Quick presets need both ASAP and prebooking support. Otherwise the full picker
            // opens.
            if (!service.acceptsAsapBookings() || !service.acceptsPrebookings()) {
                options = null
            } else {
                // ETA is looked up with searchWindow as an offset of 150 seconds.
                val etaAfter15Minutes = service.etaInMinutesWithOffset(searchWindow.toLong(DurationUnit.SECONDS))
                val afterEarliestReservation = service.getEarliestReservationInMinutes()
                // A preset is offered only if both the ETA and the earliest reservation fit its
                // window. For example, ETA 12 with earliest 20 leaves just the 30-minute option.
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
                        PickupOption.AFTER_15_MIN -> ShortcutType.SHORTCUT_15_MIN
                        PickupOption.AFTER_30_MIN -> ShortcutType.SHORTCUT_30_MIN
                    }
                }
                // SHORTCUT_OTHER is appended only after at least one preset.
                val setShortcuts = if (shortcutTypes.isNotEmpty()) {
                    SetShortcuts(
                        shortcutTypes + ShortcutType.SHORTCUT_OTHER,
                        searchType = searchType,
                        showAllHeader = true,
                        isIncompleteState = false
                    )
                } else {
                    SetShortcuts(
                        shortcutTypes,
                        searchType = searchType,
                        showAllHeader = true,
                        isIncompleteState = false
                    )
                }
                EditPickupTimeWithActions(rideContext, options, serviceOffset, setShortcuts)
            } else {
                val isQuote = rs?.pickupState?.canShowQuote(preferences) ?: false
                val shortcuts =
                    SetShortcuts(emptyList(), ShortcutType.SHORTCUT_OTHER, searchType, true, isIncompleteState = true)
                if (isSite) {
                    OpenPickupTimePicker(rideContext, isQuote, shortcuts)
                } else {
                    PickupTimePicker(PickupTimePickerUnused(rideContext, false, shortcuts))
                }
            }

            handleActionResult(next)
            // Returns false after dispatching, the same as for another context.
            false
        }
    }

    private val searchWindow = 2.minutes + 30.seconds
}
