/*
 * Delivers an activity result that was available at once, found through the registry by request
 * code. If the request code has no key, nothing happens.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

class PendingResultRunnable<O>(
    val registry: ActivityResultRegistry,
    val requestCode: Int,
    val pendingOutput: ActivityResultContract.SynchronousResult<O?>
) : Runnable {
    override fun run() {
        val output = pendingOutput.value
        val key = registry.rcToKey[requestCode]
        if (key != null) {
            val callbackAndContract = registry.keyToCallback[key]
            // The parsed output is parked under the key, and the raw pending result for that key
            // is dropped, so only the parsed form is delivered later.
            if (callbackAndContract?.callback == null) {
                // No callback registered yet: keep the result for later
                registry.pendingResults.remove(key)
                registry.parsedPendingResults[key] = output
            } else {
                @Suppress("UNCHECKED_CAST")
                val callback = callbackAndContract.callback as ActivityResultCallback<O?>
                // The callback runs only if the key was still marked as launched, and removing the
                // mark keeps a second run from delivering the result twice.
                if (registry.launchedKeys.remove(key)) {
                    callback.onActivityResult(output)
                }
            }
        }
    }
}
