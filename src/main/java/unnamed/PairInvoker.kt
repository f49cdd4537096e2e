/*
 * Adapts the two-argument factory to a list call. Element 0 must be the activity and element 1 the
 * preferences, or a cast throws.
 */
package unnamed

import com.ixratia.app.android.SingleScreenActivity

class PairInvoker(private val factory: ActivityPreferencesFactory) : (List<Any?>) -> Any? {
    override fun invoke(args: List<Any?>): Any? {
        val activity = args[0] as SingleScreenActivity
        val preferences = args[1] as AppPreferences
        return factory(activity, preferences)
    }
}
