package unnamed

import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Shows each screen state on the activity's screen host; the state already shown stays as it is. */
class ScreenEventObserver(private val activity: SingleScreenActivity, private val kind: Int) : Consumer<ScreenState> {
    override fun accept(state: ScreenState) {
        val host = activity.screenHost
        if (host.peek() != state) {
            host.push(state, null)
        }
    }
}
