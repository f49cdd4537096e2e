// Waits: nothing in the build sends what it reads. PickupAction's kinds it reads are sent only by pending files
// (ToggleWelcomeBoard by SelectorFunction3; CheckPickupAtDataAndProceed, ProceedWithNewPickupTime and
// ProceedWithOutFlightNumber by none); the picker's UpdateEarliestReservationTime in the build is
// PickupTimeAction.UpdateEarliestReservationTime, which TimePickerReducer takes (PickupTimePickerSheetContent binds it).
// It names WelcomeBoardPrefs, FlowChangeHandler, TitledMessage, DialogSpec, AlertReason, AlertModels, Clocks,
// Timestamp, ZonedTime, UiTexts and RideFlow.getRide/getBookingDraft, in no file, and ActionMarker6 (over KN0, in no
// file) and BoardAction, pending (no built reducer takes its UpdateTime, ApplyPickupTime, ShowDialog, ClosePicker).
package unnamed

import android.content.Context
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceExtensions
import com.ixratia.wheely.R
import java.time.Instant

/**
 * Middleware that turns picker and welcome-board actions for the ride in rideHost into follow-up
 * dispatches. appContext supplies formatted texts, rideHost supplies the ride, the booking draft
 * and rideContext, and preferences stores the board choice.
 */
class PickupTimePickerMiddleware(
    @JvmField val appContext: Context,
    @JvmField val rideHost: RideFlow,
    @JvmField val preferences: AppPreferences
) : ReduxComponent<Action2, State3>() {

    /**
     * Casts action to ActionMarker6 and state to AppState, so any other type throws. Returns true
     * for UpdateEarliestReservationTime, ToggleWelcomeBoard and CheckPickupAtDataAndProceed,
     * including their early exits, and false for every other action, both Proceed actions among
     * them.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        var z = true
        val r = action as ActionMarker6
        val ai = state as AppState
        val equals = r == PickupAction.UpdateEarliestReservationTime
        val a = rideHost
        var m: ServiceAvailability? = null
        // Recomputes the reservation window from the current instant. Nothing is dispatched when
        // findEarliest gives no start.
        if (equals) {
            val r1 = a.getRide.invoke(ai)
            var cg = r1?.pickupTime
            val n = r1?.welcomeBoardState
            val visible = n != null && WelcomeBoardStateKt.isVisible(n)
            val com1 = RideSelectors.getRideService(ai, a.rideContext)
            if (com1 != null) {
                m = com1.service_availability
            }
            val w = resolveZone(ai)
            val instant: Instant = Clocks.now("instant(...)")
            val on = PickupSlots.findEarliest(Timestamp(instant), m, w, false, 5)
            val cg2 = on.start
            if (cg2 != null) {
                // An existing pickup time is kept. A missing one takes earliestTime when the board
                // is visible, falling back to the window start; for example, no pickup time and a
                // hidden board give cg = on.start.
                if (cg == null) {
                    if (visible) {
                        cg = PickupSlots.earliestTime(m, w, true)
                        if (cg == null) {
                            cg = cg2
                        }
                    } else {
                        cg = cg2
                    }
                }
                val pa = a.rideContext
                val cg3 = on.start
                val cg4 = on.end
                // Sends the window's start and end together with the chosen time.
                dispatch(BoardAction.UpdateTime(pa, cg3, cg4, cg, false))
            }
        } else if (r is PickupAction.ToggleWelcomeBoard) {
            val r1: BoardAction
            if (r.enabled) {
                // A missing ride, pickup time or earliest time ends handling with nothing
                // dispatched, and the method still returns true.
                val r2 = a.getRide.invoke(ai) ?: return z
                val cg = r2.pickupTime ?: return z
                val com1 = RideSelectors.getRideService(ai, a.rideContext)
                val cg2 = PickupSlots.earliestTime(com1?.service_availability, resolveZone(ai), true) ?: return z
                if (PickupSlots.isTooEarly(cg, cg2)) {
                    // The chosen time is too early: offer the earliest available time or cancel
                    val pa = a.rideContext
                    val context = appContext
                    // One formatted time fills the title, the message and the resolve button text.
                    // The resolve button applies cg2, and the cancel button sends
                    // CancelDialogAction.
                    val s = TimeFormatter.formatTime(context, cg2.value)
                    val m1 = UiTexts.fromResource(R.string.date_time_picker_too_early_title, UiText.Plain(s))
                    val m2 = UiTexts.fromResource(R.string.date_time_picker_too_early_message, UiText.Plain(s))
                    val sp = TitledMessage(m1, m2)
                    val string = context.getString(R.string.date_time_picker_too_early_resolve, s)
                    val pt = BoardAction.ApplyPickupTime(cg2, pa)
                    val vy1 = DialogButton(string, null, pt, 2)
                    val integer: Int? = R.string.button_cancel
                    val qx = CancelDialogAction
                    val vy2 = DialogButton(null, integer, qx, 1)
                    val pt1 = DialogSpec.Confirm(sp, vy1, vy2, 8)
                    r1 = BoardAction.ShowDialog(pa, pt1)
                } else {
                    val pa = a.rideContext
                    // Enabling with an acceptable time closes the picker with true.
                    r1 = BoardAction.ClosePicker(pa, true)
                }
            } else {
                val pa = a.rideContext
                // Disabling the board closes the picker with false, with no time checks.
                r1 = BoardAction.ClosePicker(pa, false)
            }
            dispatch(r1)
        } else if (r is PickupAction.CheckPickupAtDataAndProceed) {
            val lq = r.flow
            val mq = FlowChangeHandler(lq, this, ai)
            // The handler runs only when the action's flow has the same class and the same
            // rideContext as rideHost, so actions meant for another flow are ignored.
            if (a.javaClass == lq.javaClass && a.rideContext == lq.rideContext) {
                mq.invoke()
            }
        } else {
            val z1 = r is PickupAction.ProceedWithNewPickupTime
            val b = preferences
            if (z1) {
                val pt = r as PickupAction.ProceedWithNewPickupTime
                val r1 = a.getRide.invoke(ai)
                if (r1 != null) {
                    val lt = a.getBookingDraft.invoke(ai)
                    val n = r1.welcomeBoardState
                    if (lt != null) {
                        // Board visibility is stored only when a booking draft exists; the submit
                        // still goes out without one.
                        WelcomeBoardPrefs.remember(lt, b, WelcomeBoardStateKt.isVisible(n))
                    }
                    val pa = a.rideContext
                    val cg = pt.pickupTime
                    val b1 = r1.boardingText
                    val c = r1.passenger
                    // Submits the new time with the ride's current board state, boarding text and
                    // passenger.
                    dispatch(PickupAction.SubmitPickupTime(cg, n, b1, c, pa))
                }
            } else if (r == PickupAction.ProceedWithOutFlightNumber) {
                val r1 = a.getRide.invoke(ai)
                if (r1 != null) {
                    val cg = r1.pickupTime
                    // Without an existing pickup time, nothing is submitted.
                    if (cg != null) {
                        val lt = a.getBookingDraft.invoke(ai)
                        if (lt != null) {
                            WelcomeBoardPrefs.remember(lt, b, WelcomeBoardStateKt.isVisible(r1.welcomeBoardState))
                        }
                        val pa = a.rideContext
                        val on = WelcomeBoardState.None
                        val c = r1.passenger
                        // Submits with the board set to None and no boarding text, keeping the
                        // passenger.
                        dispatch(PickupAction.SubmitPickupTime(cg, on, null, c, pa))
                    }
                }
            }
            // This is set for every action that reaches this branch, whether or not it matched.
            z = false
        }
        return z
    }

    /**
     * Returns the fixed offset of the ride's service, or null when the ride service, its service
     * or its fixed offset is missing. Callers pass a null result straight on to PickupSlots.
     */
    fun resolveZone(state: AppState): ZoneOffsetValue? {
        val rideService = RideSelectors.getRideService(state, rideHost.rideContext)
        if (rideService != null) {
            val service = rideService.service
            if (service != null) {
                val zone = ServiceExtensions.fixedOffset(service)
                if (zone != null) {
                    return zone.offset
                }
            }
        }
        return null
    }

    fun buildTooEarlyDialog(
        cg: ZonedTime,
        cg2: ZonedTime,
        z: Boolean
    ): AlertModel.Dialog? {
        val dialog: AlertModel.Dialog?
        if (z && cg.compareTo(cg2) < 0) {
            val pa = rideHost.rideContext
            val reason = AlertReason.EarliestTime(cg2)
            dialog = AlertModels.build(appContext, pa, reason)
        } else {
            dialog = null
        }
        return dialog
    }

    /**
     * Returns a constant name, the same for every instance.
     */
    override fun toString(): String {
        return "PickupTimePickerMiddleware"
    }
}
