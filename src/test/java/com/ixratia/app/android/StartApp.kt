package com.ixratia.app.android

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ixratia.app.EnvironmentProvider
import com.ixratia.wheely.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.DeviceStart
import unnamed.DeviceTestRunner
import unnamed.views
import unnamed.GeoPoint
import unnamed.MapGestureCallback
import unnamed.RideContext
import unnamed.runClock
import unnamed.Screen
import unnamed.StandInOutput
import unnamed.idleUntil
import unnamed.passengerWithEmail
import unnamed.picture
import unnamed.tapShown
import unnamed.typeCode
import unnamed.typePhone

/**
 * Starts the app the way the system does: the Application named in the manifest, then the
 * activity its launcher intent resolves to; then goes on as a user: the phone step, a number typed,
 * the code the stand-in printed typed, home. Prints the view tree of each screen shown and saves
 * a PNG of it under target/start-app/.
 */
@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
// a device in the UK: its locale gives the phone step's country
@Config(qualifiers = "en-rGB")
class StartApp {

    private val device = DeviceStart()

    private companion object {
        const val PHONE = "+447911123456"
    }

    @After
    fun tearDown() = device.stop()

    @Test
    fun startReachesHomeFromATypedNumberAndCode() {
        val app = RuntimeEnvironment.getApplication()
        println("== App.onCreate ran to its end with Build.FINGERPRINT=${Build.FINGERPRINT} on ${EnvironmentProvider.environment}")
        val activity = device.start().activity
        show(activity, "1-launch")
        // start-up runs its reducers on the main looper; let the splash hand over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        show(activity, "2-after-start")

        // the first onboarding screen, the intro (OnboardingIntroView); its button goes on
        val intro = find(activity.window.decorView) { it.id == R.id.onboarding_intro_continue }
        assertNotNull("the onboarding intro is not shown", intro)
        tapShown(intro)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        show(activity, "3-after-intro")
        // on API 33+ the intro leads to the notification-permission step (OnboardingPermissionView); the phone
        // number entry (R.id.onboarding_phone_phone) follows the permission's answer
        assertNotNull("the permission step is not shown", find(activity.window.decorView) { it.id == R.id.onboarding_permission_title })

        // the step asks the system for POST_NOTIFICATIONS through the activity; the system grants it and
        // hands the answer to the activity
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull("the permission step asked the system for nothing", asked)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked!!.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the country comes from the device (a UK locale here) as the countries load, shown in its cell
        idleUntil { (find(activity.window.decorView) { it.id == R.id.onboarding_phone_country_code } as? MediumCell)?.title?.isNotEmpty() == true }
        show(activity, "4-phone")
        assertNotNull("the phone number entry is not shown", find(activity.window.decorView) { it.id == R.id.onboarding_phone_phone })

        // the number of a passenger the stand-in holds (signed up before, with an e-mail), typed and sent with Done;
        // the code the stand-in "sends" is read from its output, as from an SMS, and typed; home opens
        device.server.passengerWithEmail(PHONE)
        StandInOutput.listen()
        device.typePhone(PHONE.removePrefix("+44"))
        show(activity, "5-number-sent")
        val code = StandInOutput.codeFor(PHONE)
        println("== the stand-in's code for $PHONE: $code")
        device.typeCode(code)
        show(activity, "6-code")
        val store = (app as App).store()
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // the host has no Google Play services, so the map never comes to rest by itself: its camera listener is given
        // the resting position, as the map SDK would; the pickup sheet shows the stand-in's address and services there
        MapGestureCallback(RideContext.Default).onCameraIdle(GeoPoint(51.5237, -0.1585), true)
        runClock { (find(activity.window.decorView) { it.id == R.id.pickup_sheet_address } as? LargeCell)?.title?.contains("Baker Street") == true &&
            ((find(activity.window.decorView) { it.id == R.id.pickup_sheet_services } as? ViewGroup)?.childCount ?: 0) > 0 }
        show(activity, "7-home")
        assertTrue("home is not shown", store.state.currentScreenState is Screen.HomeScreen)
    }

    private fun show(activity: Activity, name: String) = picture(activity, name)

    private fun find(view: View, test: (View) -> Boolean): View? = views(view).firstOrNull { it.isShown && test(it) }
}
