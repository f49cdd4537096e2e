// Written from its callers: SupportBottomSheet (EventDispatcher2 case 5 builds the share-key
// sheet's content through it, ActionDispatcher4 case 0).
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity

/** Builds the support sheet's content screens over the support chat's activity. */
class SupportRouter(private val activity: ComponentActivity) {

    /** The share-key request's content. */
    fun shareKeyContent(container: ViewGroup): InflatedViewHolder = ShareKeyBottomSheet(activity, container)
}
