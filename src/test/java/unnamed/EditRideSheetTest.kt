package unnamed

import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's edit sheet, opened by UiAction.EditActiveOrder (the active ride sheet's edit action) in the
 * activity's bottom sheet: its cancel row asks to confirm, and the confirm button cancels the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EditRideSheetTest.TestApp::class)
class EditRideSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "o1", can_upsert_feedback = false,
                driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY)
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState("o1"))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theCancelRowAsksToConfirmAndTheConfirmCancelsTheOrder() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val sent = mutableListOf<Action>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                sent += action
            }
        })
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)

        store.onReceive(UiAction.EditActiveOrder(RideContext.Default, null))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, sheet.frame.visibility)

        // on the way, the ride can be cancelled: the row shows under the ride's cancel title
        val cancel = sheet.findViewById<Cell>(R.id.edit_ride_sheet_cancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        assertEquals(app.getString(R.string.active_ride_sheet_cancel), cancel.title.toString())
        cancel.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val popup = store.state.popupState as PopupState.TwoButtons
        assertEquals(MessageText.Resource(R.string.active_ride_sheet_cancel_title), popup.message.title)
        assertEquals(R.string.active_ride_sheet_cancel_yes, popup.primary.titleRes)
        store.onReceive(popup.primary.action)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val cancelOrder = sent.filterIsInstance<OrderAction.CancelOrder>().single()
        assertEquals(CancelOrderRequestData("o1", Order.STATUS_ON_THE_WAY, false), cancelOrder.analyticsData)
        assertTrue(sent.toString(), cancelOrder.orderId == "o1")
    }
}
