package com.ixratia.app.android

import android.content.pm.PackageManager
import android.Manifest
import android.os.Looper
import com.ixratia.app.EnvironmentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import unnamed.Environment
import unnamed.PermissionPreferences
import unnamed.PermissionState2
import unnamed.PermissionStatus
import unnamed.StateBinder
import unnamed.forgetDefaultStore
import unnamed.forgetFileProviderRoots

/** The location request asks for both location permissions at once; the answer reaches the app's permission state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LocationPermissionTest {

    private val launch = Robolectric.buildActivity(SingleScreenActivity::class.java)

    @After
    fun letGo() {
        launch.pause().stop().destroy()
        forgetDefaultStore()
        PermissionPreferences.instance = null
    }

    @Test
    fun locationRequestAsksBothAndTheAnswerReachesTheState() {
        EnvironmentProvider.environment = Environment.QA
        forgetDefaultStore()
        PermissionPreferences.instance = null
        forgetFileProviderRoots()
        val activity = launch.setup().get()
        val store = StateBinder.appStore()

        store.onReceive(PermissionState2.LocationPermission)
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(
            setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked.requestedPermissions.toSet()
        )
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map {
                if (it == Manifest.permission.ACCESS_COARSE_LOCATION) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }.toIntArray()
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionStatus.Granted, store.state.permissionState.coarseLocation)
        assertEquals(PermissionStatus.NotGranted(false, false), store.state.permissionState.fineLocation)
    }
}
