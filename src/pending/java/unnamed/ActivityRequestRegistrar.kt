/*
 * Registers each ActivityResultHolder with an ActivityResultRegistry in onCreate and launches them
 * on request. onCreate must run before launch, since it is what assigns each holder's launcher.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

class ActivityRequestRegistrar(
    private val requests: LinkedHashSet<ActivityResultHolder<*, *>>,
    private val registry: ActivityResultRegistry,
) : RequestRegistrar {

    override fun <I, O> launch(input: I, resultRequest: ActivityResultHolder<I, O>) {
        // A holder outside the set fails through error with IllegalStateException instead of
        // launching.
        if (requests.any { it == resultRequest }.not()) {
            val message = "ActivityResultRequest $resultRequest is not registered in onCreate()"
            return error(message)
        }

        resultRequest.launcher.launch(input)
    }

    override fun onCreate(owner: LifecycleOwner) {
        for (holder in requests) {
            // The registry key is the holder class's simple name, and each result goes to the
            // holder's callback wrapped in FunctionResultCallback.
            holder.launcher = registry.register(
                key = holder.javaClass.simpleName,
                lifecycleOwner = owner,
                contract = holder.createContract(),
                callback = holder.callback().let(::FunctionResultCallback),
            )
        }
    }

}
