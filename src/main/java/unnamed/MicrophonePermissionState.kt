/*
 * Tracks whether the app holds the microphone permission and exposes the result as Compose state
 * through navigation.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class MicrophonePermissionState(
    val appContext: Context,
    val activity: Activity
) : HasNavigation {

    /**
     * Computed once at construction; it changes only when something assigns permissionState.value.
     */
    val permissionState = mutableStateOf(computeStatus())

    fun computeStatus(): PermissionResult2 {
        return if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            PermissionResult2.Granted
        } else {
            // Asked only when the permission is not granted, so Denied carries whether the
            // activity should show a rationale.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
            PermissionResult2.Denied(shouldShowRationale)
        }
    }

    override val navigation: PermissionResult2 get() = permissionState.value
}
