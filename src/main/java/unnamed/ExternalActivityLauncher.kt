package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner

/** Starts the external activities whose results the app waits for (picker, camera, card scanner). */
interface ExternalActivityLauncher {
    /** Registers the result contracts with the owner; must run before the owner starts. */
    fun registerContracts(owner: LifecycleOwner)

    fun launchImagePicker(context: ImagePickTarget)

    fun launchWithUri(context: UriTarget, uri: Uri)

    fun launchIntent(intent: Intent)

    fun launchCardScanner()
}
