package unnamed

import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Runs the bus's activity actions (work that needs the main activity) on the activity. */
class ActivityEventSubscriber(private val activity: SingleScreenActivity) : Consumer<Any> {
    fun interface ActivityAction {
        fun run(activity: SingleScreenActivity)
    }

    override fun accept(event: Any) {
        if (event is ActivityAction) event.run(activity)
    }
}
