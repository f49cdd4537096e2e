/*
 * Launches through the registry: looks up the key's request code, adds the key to the registry's
 * L, then passes the request code, contract and input to the registry's Code call.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

/**
 * Default implementation of [ActivityResultLauncher].
 */
class ActivityResultLauncherImpl(
    val activityResultRegistry: ActivityResultRegistry,
    val key: String,
    val contract: ActivityResultContract<Any?, Any?>
) : ActivityResultLauncher<Any?>() {

    override fun C(input: Any?) {
        val requestCode = activityResultRegistry.Code[key]
        // With no request code stored for the key, check throws IllegalStateException before L
        // changes.
        check(requestCode != null) {
            "Attempting to launch an unregistered ActivityResultLauncher with " +
                "contract $contract and input $input. You must ensure the " +
                "ActivityResultLauncher is registered before calling launch()."
        }

        activityResultRegistry.L.add(key)
        try {
            activityResultRegistry.Code((requestCode as Number).toInt(), contract, input)
        } catch (e: Exception) {
            // A failed launch takes the key back out of L before the exception is rethrown.
            activityResultRegistry.L.remove(key)
            throw e
        }
    }
}
