/*
 * Navigator for activity destinations. At construction it walks the given context's wrapper chain
 * to find the hosting Activity. navigateUp finishes that activity when one was found, and
 * createDestination hands out destinations bound to this navigator.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Navigator.Name("activity")
public open class ActivityNavigator(context: Context) : Navigator<ActivityNavigator.ActivityDestination>() {
    /**
     * Follows baseContext through each ContextWrapper until a non-wrapper ends the sequence. It
     * keeps the first Activity seen, or null when no Activity is in the chain, as with an
     * application context.
     */
    private val activity: Activity? = generateSequence(context) {
        if (it is ContextWrapper) it.baseContext else null
    }.firstOrNull { it is Activity } as Activity?

    public override fun navigateUp(): Boolean {
        val activity = activity
        return if (activity != null) {
            activity.finish()
            true
        } else false
    }

    public override fun createDestination(): ActivityDestination = ActivityDestination(this)

    public override fun navigate(destination: ActivityDestination): NavDestination {
        error("Destination ${destination.id} does not have an Intent set.")
    }

    public class ActivityDestination(navigator: Navigator<out ActivityDestination>) : NavDestination(navigator) {

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActivityDestination) return false
            return super.equals(other)
        }

        public override fun hashCode(): Int {
            // The hash is built only from the base hash, so destinations that super.equals treats
            // as equal also hash alike.
            return super.hashCode() * 961
        }

    }
}
