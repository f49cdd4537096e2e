package unnamed

import android.content.Intent

/** Opens the app each ExternalAppRequest asks for, when the device has one. */
class ExternalAppRequestHandler(private val resolver: ExternalAppResolver) : BusListener<ExternalAppRequest> {
    override fun onEvent(event: ExternalAppRequest) {
        val context = ContextHelper.app
        val intent = resolver.resolve(context, event) ?: return
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
