/*
 * Wraps one activity-result contract with a fixed input and result callback. bind registers a
 * launcher with the registry, keyed by the subclass's simple name and tied to the given lifecycle
 * owner. launch and unbind both use that launcher, so bind must run first or the lateinit access
 * throws.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner

abstract class ActivityResultLauncherHolder<I, O> constructor(
    private val contract: ActivityResultContract<I, O>,
    private val input: I,
    private val onResult: (O) -> Unit
) : ActivityResultBinder {

    private lateinit var resultLauncher: ActivityResultLauncher<I>

    override fun launch() = resultLauncher.launch(input)

    override fun unbind() = resultLauncher.unregister()

    override fun bind(registry: ActivityResultRegistry, lifecycleOwner: LifecycleOwner) {
        resultLauncher = registry.register(
            javaClass.simpleName,
            lifecycleOwner,
            contract,
            onResult,
        )
    }
}
