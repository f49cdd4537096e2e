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
import unnamed.AppEvents
import unnamed.DeepLinkAction
import unnamed.Environment
import unnamed.PermissionActions
import unnamed.PermissionPreferences
import unnamed.PermissionRequest
import unnamed.PermissionStatus
import unnamed.PermissionsListenAction
import unnamed.PopupState
import unnamed.PostNotifications
import unnamed.StateBinder
import unnamed.forgetDefaultStore
import unnamed.forgetFileProviderRoots

/**
 * The activity asks for the notification permission through its own request; a denial reaches the app state as
 * the result PermissionsStore makes of it, and once the system no longer asks, a denial offers the settings.
 */
@RunWith(RobolectricTestRunner::class)
// StartApp's sandbox: the app's start sets statics (Factory.genericTypes...) that the tests of the default sandbox
// must not find
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationPermissionTest {

    private val launch = Robolectric.buildActivity(SingleScreenActivity::class.java)

    /**
     * The sandbox goes on to StartApp: the activity goes (its bus listeners with it), and so do the default store
     * and the store's preferences of this app.
     */
    @After
    fun letGo() {
        launch.pause().stop().destroy()
        forgetDefaultStore()
        PermissionPreferences.instance = null
    }

    @Test
    fun deniedNotificationPermissionReachesTheStateThenOffersTheSettings() {
        EnvironmentProvider.environment = Environment.QA
        forgetDefaultStore()
        // the store keeps its preferences in a static: the ones of an activity of an earlier test go
        PermissionPreferences.instance = null
        forgetFileProviderRoots()
        val activity = launch.setup().get()
        val store = StateBinder.appStore()

        fun showRationale(show: Boolean) =
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, show)

        fun askAndDeny(): PermissionStatus {
            AppEvents.dispatch(PermissionRequest(PostNotifications))
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(activity).lastRequestedPermission!!
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
            return store.state.permissionState.postNotifications
        }

        // a check of the permissions finds it not granted, the system being ready to explain why it asks
        showRationale(true)
        store.onReceive(PermissionsListenAction)
        assertEquals(PermissionStatus.NotGranted(true, false), store.state.permissionState.postNotifications)
        // the system stops explaining: the denial is the last it asks for, which the store remembers
        showRationale(false)
        assertEquals(PermissionStatus.NotGranted(false, false), askAndDeny())
        // from then on a denial shows the dialog that leads to the settings
        assertEquals(PermissionStatus.NotGranted(false, true), askAndDeny())
        val dialog = store.state.popupState as PopupState.TwoButtons
        assertEquals(DeepLinkAction.OpenSettings, dialog.primary.action)
        assertEquals(PermissionActions.PostNotifications, dialog.secondary!!.action)
        // its settings button opens the app's page in the system settings (IntentEffect)
        store.onReceive(dialog.primary.action)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + activity.packageName, started.dataString)
    }
}
