package com.ixratia.app.android

import android.content.Intent
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.AppState
import unnamed.AuthTokenStore
import unnamed.Definition
import unnamed.DependencyKey
import unnamed.HostConfigProvider
import unnamed.HostConfigStore
import unnamed.NavigationAction
import unnamed.PaymentEvent
import unnamed.ReduxStore
import unnamed.RideScreenState3
import unnamed.recordReducedActions
import unnamed.singletonScope
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * A card's Braintree 3-D Secure check (as PaymentActionHandler asks for it) opens the Braintree screen from the activity
 * (ImagePickerActionHandler), and the screen's result comes back to the store as the check's outcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class BraintreeVerificationLaunchTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theCheckOpensTheBraintreeScreenWhoseResultComesBack() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        val store: ReduxStore<AppState, Action> = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(AuthTokenStore::class)] = Definition(singletonScope, emptyList()) { AuthTokenStore(app) }
            module.definitions[DependencyKey.ByClass(HostConfigProvider::class)] = Definition(singletonScope, emptyList()) { HostConfigStore(app) }
        }.also { launch = it }.get()
        val reduced = recordReducedActions(store)

        store.onReceive(NavigationAction.PerformBraintreeVerification("pm1", "client-token", "card-nonce", true, null, null))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Braintree3DSActivity::class.java.name, started.intent.component?.className)
        assertEquals("client-token", started.intent.getStringExtra("com.ixratia.wheely.BRAINTREE_CLIENT_TOKEN"))
        assertEquals("card-nonce", started.intent.getStringExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_NONCE"))
        // The screen finishes as a passed check does (Braintree3DSActivity's code 1 with the verified nonce).
        val passed = Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.TOKEN", "3ds-nonce")
        shadowOf(activity).receiveResult(started.intent, 1, passed)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(
            listOf(PaymentEvent.BraintreeVerificationSuccessful("pm1", "pm1", "3ds-nonce")),
            reduced.filterIsInstance<PaymentEvent.BraintreeVerificationSuccessful>(),
        )
    }
}
