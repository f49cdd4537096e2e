/*
 * Requests the camera permission through the Activity Result API and hands the granted-or-denied
 * answer to every registered listener. bind must run before launch, because launch uses the
 * launcher that bind assigns. The singleton's callbacks list is shared state that callers add to
 * and remove from directly.
 */
package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

internal data object AddCardCamera : ActivityResultBinder, ActivityResultCallback<Boolean> {

    val callbacks: MutableList<(Boolean) -> Unit> = mutableListOf()

    private lateinit var resultLauncher: ActivityResultLauncher<String>

    /**
     * With no listeners the result is only logged and dropped.
     */
    override fun onActivityResult(result: Boolean) {
        if (callbacks.isEmpty()) {
            Logger3.d("Result was ignored")
        } else {
            callbacks.forEach { callback ->
                callback(result)
            }
        }
    }

    override fun launch() {
        resultLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun bind(registry: ActivityResultRegistry, owner: LifecycleOwner) {
        resultLauncher = registry.register(
            AddCardCamera::class.java.simpleName,
            owner,
            ActivityResultContracts.RequestPermission(),
            this,
        )
    }
}
