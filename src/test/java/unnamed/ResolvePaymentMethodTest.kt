package unnamed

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
            return ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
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
        recordMiddlewareActions(store, seen)

        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        (findById(container, R.id.confirmation_sheet_confirm) as BigButton).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue("$seen", seen.contains(ScreenAction4.ResolvePaymentMethod(RideContext.Default)))
        assertTrue("$seen", seen.none { it is OrderAction.ConfirmOrder })
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
    }
}
