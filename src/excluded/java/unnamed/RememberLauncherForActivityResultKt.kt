/*
 * Returns a launcher for an activity result contract, registered with the registry from
 * LocalActivityResultRegistryOwner and kept across recompositions. The launcher and its holder are
 * remembered once. A DisposableEffect registers the contract under a saved key and puts the
 * registered launcher into the holder. The effect's disposal result is built from that same
 * holder. With no registry owner in composition, it throws IllegalStateException.
 */
package unnamed

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResultCallback: (O) -> Unit
): ManagedResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResultCallback)
    // rememberSaveable keeps the random key across recreation, so a result delivered after
    // recreation matches this registration's key.
    val key = rememberSaveable(init = RandomUuidSupplier)

    val activityResultRegistryOwner = LocalActivityResultRegistryOwner.current
        ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val activityResultRegistry = activityResultRegistryOwner.activityResultRegistry

    val activityResultLauncherHolder = remember {
        ComponentHolder2<I>()
    }
    val activityResultLauncher = remember {
        ManagedResultLauncher(activityResultLauncherHolder, currentContract)
    }

    // Re-registers when the registry, key or contract changes; the callback is not a key, since
    // the registered lambda reads currentOnResult when each result arrives.
    DisposableEffect(activityResultRegistry, key, contract) {
        val realLauncher = activityResultRegistry.register(
            key, contract
        ) { result ->
            currentOnResult.value(result)
        }
        activityResultLauncherHolder.delegate = realLauncher
        LauncherDisposeResult(activityResultLauncherHolder)
    }

    return activityResultLauncher
}
