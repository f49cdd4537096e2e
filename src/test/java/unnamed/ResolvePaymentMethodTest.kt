package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// A ride confirmed with no payment method picked: the ride screen's RideActionHandler turns the confirm button's
// order check into ResolvePaymentMethod, no order is sent, and the ride asks for a payment method with the sheet the
// confirmation's payment row opens.
@RunWith(RobolectricTestRunner::class)
@Config(application = ResolvePaymentMethodTest.TestApp::class)
class ResolvePaymentMethodTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
            val business = ServiceOffer(
                Service(id = "business", title = "Business", kind = Service.Kind.Journey, available = true),
                ServiceAvailability(eta = 300.0), emptyList(), null,
            )
            val ride = RideState2(
                RideContext.Default,
                servicesState = ServicePickerState(selectedServiceId = "business", services = listOf(business), status = LoadState3.Done),
                subState = OrderState.BookingState(pickupState = SiteState(SearchOrigin.RegularOrigin(pickup), LoadState2.Done)),
            )
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(ride),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123")), null),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @After
    fun stop() = forgetDefaultStore()

    @Test
    fun confirmingWithoutAPaymentMethodAsksForOne() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val store = app.store()
        val seen = mutableListOf<Action>()
        val recorder = object : ReduxComponent<Action, State>() {
            override fun isRelevant(action: Action, state: State): Boolean = false.also { seen += action }
        }
        recorder.attach(store)
        store.middlewares.add(Action::class to recorder)

        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        (findById(container, R.id.confirmation_sheet_confirm) as BigButton).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue("$seen", seen.contains(ScreenAction4.ResolvePaymentMethod(RideContext.Default)))
        assertTrue("$seen", seen.none { it is OrderAction.ConfirmOrder })
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
    }

    private fun findById(view: View, id: Int): View? {
        if (view.id == id) return view
        if (view is ViewGroup) view.children.forEach { child -> findById(child, id)?.let { return it } }
        return null
    }
}
