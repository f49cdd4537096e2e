package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.design.ActionItem
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.uilib.components.Cell
import android.view.View
import android.widget.FrameLayout
import com.ixratia.app.design.Plate
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's sheet, through the ride screen's RideActionHandler2: its plate copies the car's name and plate, and
 * its call button offers the chauffeur's number, and in the app's activity the call sheet dials it; the edit sheet's
 * payment row opens the ride's payment methods, and picking one changes the ride's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActiveRideSheetButtonsTest.TestApp::class)
class ActiveRideSheetButtonsTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "23", can_upsert_feedback = false,
                driver = Driver("29", name = "Eve", phone = PhoneNumber("+447700900001")), mStatus = Order.STATUS_ON_THE_WAY,
                vehicle = Vehicle(licensePlate = " AB 123 ", name = "Sedan"))
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState("23"))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann", payment_methods = listOf(
                    PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
                    PaymentMethod(id = "pm2", name = "5555 Mastercard", last4 = "5555", type = PaymentMethod.TYPE_CARD, card_brand = "mastercard"),
                ))),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private fun homeScreen(): FrameLayout {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        return showHomeScreen(app)
    }

    @Test
    fun thePlateCopiesTheCarsNameAndPlate() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val container = homeScreen()

        container.findViewById<Plate>(R.id.active_ride_sheet_plate).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Sedan, AB 123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCallButtonOffersTheChauffeursNumber() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val container = homeScreen()

        container.findViewById<View>(R.id.active_ride_sheet_call).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(Action4.CallNumber("+447700900001", "23"), (app as RideScreenState3).store().state.bottomSheetState)
    }

    @Test
    fun theCallSheetDialsTheChauffeursNumber() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val launch = startSingleScreenActivity(app)
        try {
            val activity = launch.get()
            activity.findViewById<View>(R.id.active_ride_sheet_call).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
            assertEquals(View.VISIBLE, sheet.frame.visibility)

            // a dialer is there: tapping the number dials it
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+447700900001"))
            shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
            })
            // the sheet's content comes after its title cell
            val cell = cellsIn(sheet).first { it.hasOnClickListeners() && it.id != R.id.bottomsheet_title }
            cell.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, started.action)
            assertEquals(Uri.parse("tel:+447700900001"), started.data)
        } finally {
            stopSingleScreenActivity(launch)
        }
    }

    @Test
    fun theEditSheetsPaymentRowChangesTheRidesPaymentMethod() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val sent = mutableListOf<Action>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                sent += action
            }
        })
        val launch = startSingleScreenActivity(app)
        try {
            val activity = launch.get()
            activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
            sheet.findViewById<Cell>(R.id.edit_ride_sheet_payment).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(Action4.SelectPaymentMethodForActiveRide(RideContext.Default, null), store.state.bottomSheetState)

            val list = sheet.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            // both cards, then the add row
            assertEquals(3, list.adapter!!.itemCount)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // the ride's handler asks to change the order's payment method to the picked card
            val change = sent.filterIsInstance<OrderAction.ChangePaymentMethod>().single()
            assertEquals(listOf<Any?>(RideContext.Default, "23", "pm2", null),
                listOf(change.context, change.orderId, change.newPaymentMethodId, change.analyticsPreviousPaymentMethodId))
        } finally {
            stopSingleScreenActivity(launch)
        }
    }

    private fun cellsIn(view: View): List<Cell> = when (view) {
        is Cell -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { cellsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
