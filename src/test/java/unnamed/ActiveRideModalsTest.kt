package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.design.ActionItem
import com.ixratia.app.design.BottomSheet
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's dimmer and add-card screen (AppReducer's cases, through RideStateReducer): the active
 * ride sheet's search dims the map while it confirms or locates (ActiveRideSheetPresenter sends
 * PaymentAction3.SetShowDimmer) and no longer once a chauffeur is found; the add row of the ride's payment methods opens
 * the add-card for the user's phone over the ride (RideActionHandler2 sends PaymentAction3.OpenAddCard); both reach only
 * the tracked ride of their context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackedRideTestApp::class)
class ActiveRideModalsTest {

    @Test
    fun theSearchForAChauffeurDimsTheMapUntilOneIsFound() {
        val pickup = Place.Site(position = GeoPoint(51.5237, -0.1585))
        TrackedRideTestApp.order = Order(pickup = pickup, id = "23", can_upsert_feedback = false,
            search_config = listOf(SearchConfig(SearchConfig.Kind.CONFIRMING, 30, null, null)))
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        // The search circle plays again each time it ends: frames come only as the test lets time pass.
        ShadowChoreographer.setPaused(true)
        val launch = startSingleScreenActivity(app)
        try {
            val dimmer = launch.get().findViewById<View>(R.id.ride_dimmer)
            assertTrue(app.store().state.getTrackingState(RideContext.Default)!!.showDimmer)
            assertEquals(View.VISIBLE, dimmer.visibility)

            val found = Order(pickup = pickup, id = "23", can_upsert_feedback = false, driver = Driver("29", name = "Eve"),
                mStatus = Order.STATUS_ON_THE_WAY)
            app.store().onReceive(OrderUpdate.Changed(OrdersState(listOf(found))))
            // the circle has stopped: the dimmer's fade out may run
            ShadowChoreographer.setPaused(false)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertFalse(app.store().state.getTrackingState(RideContext.Default)!!.showDimmer)
            assertEquals(View.GONE, dimmer.visibility)
        } finally {
            stopSingleScreenActivity(launch)
        }
    }

    @Test
    fun thePaymentMethodsAddRowOpensTheAddCardOverTheTrackedRide() {
        TrackedRideTestApp.order = Order(pickup = Place.Site(position = GeoPoint(51.5237, -0.1585)), id = "23", can_upsert_feedback = false)
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val launch = startSingleScreenActivity(app)
        try {
            val activity = launch.get()
            activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
            sheet.findViewById<Cell>(R.id.edit_ride_sheet_payment).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val list = sheet.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            // no cards: the add row only
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

            val modal = app.store().state.getTrackingState(RideContext.Default)!!.modalState as MapScreenState.ScreenStateValue
            assertEquals(PhoneNumber("+440000000000"), modal.value)
            // the add-card modal (ScreenStateHolder) draws the card form over the ride
            assertTrue(activity.findViewById<View>(R.id.onboarding_add_card_number).isShown)
        } finally {
            stopSingleScreenActivity(launch)
        }
    }

    @Test
    fun theAddCardAndTheDimmerReachOnlyTheTrackedRideOfTheirContext() {
        val user = PaymentHolder(com.ixratia.app.obj.User2(id = "u1", phone = PhoneNumber("+447700900123")))
        fun storeWith(subState: OrderState) = ReduxStore(
            appStateOf(Screen.HomeScreen(userState = user, subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = subState)))),
            appReducer, Action::class, null,
        )
        fun ReduxStore<AppState, Action>.send(action: Action): OrderState {
            onReceive(action)
            ShadowLooper.idleMainLooper()
            return (state.entryState()!!.subState as RideListItem.RideItem).rideState.subState
        }

        val tracked = storeWith(OrderState.TrackingState("o1"))
        assertTrue((tracked.send(PaymentAction3.SetShowDimmer(RideContext.Default, true)) as OrderState.TrackingState).showDimmer)
        // another context's leaves this ride alone
        assertTrue((tracked.send(PaymentAction3.SetShowDimmer(RideContext.Active, false)) as OrderState.TrackingState).showDimmer)
        assertNull((tracked.send(PaymentAction3.OpenAddCard(RideContext.Active)) as OrderState.TrackingState).modalState)
        assertFalse((tracked.send(PaymentAction3.SetShowDimmer(RideContext.Default, false)) as OrderState.TrackingState).showDimmer)
        // the back press closes the add-card
        tracked.send(PaymentAction3.OpenAddCard(RideContext.Default))
        assertNull((tracked.send(EmptyContextHolder) as OrderState.TrackingState).modalState)

        // a ride not tracked has neither
        val map = storeWith(OrderState.MapState())
        assertEquals(OrderState.MapState(), map.send(PaymentAction3.OpenAddCard(RideContext.Default)))
    }
}
