package unnamed

import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Applies each requested night mode to the activity. */
class ThemeEventObserver(private val activity: SingleScreenActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        activity.delegate.localNightMode = (event as ThemeEventFilter.NightMode).mode
    }
}
