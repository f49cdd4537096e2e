package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Registers the launcher's result contracts with the activity when made (the activity makes it in
 * onCreate, before it starts) and starts each requested activity through them.
 */
class ActivityResultRequestHandler(
    private val launcher: ExternalActivityLauncher,
    owner: LifecycleOwner,
) : BusListener<ActivityResultRequest> {

    init {
        launcher.registerContracts(owner)
    }

    override fun onEvent(event: ActivityResultRequest) {
        launcher.launchIntent(event.intent)
    }
}
