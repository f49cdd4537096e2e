package unnamed

import com.ixratia.app.android.SingleScreenActivity

/** Queues each requested toast on the main activity's toast stack. */
class ToastEventHandler(private val activity: SingleScreenActivity) : BusListener<ShowToastEvent> {
    override fun onEvent(event: ShowToastEvent) {
        activity.enqueueToast(event.toast)
    }
}
