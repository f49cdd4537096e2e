/*
 * View stack presenter that gives each child its own width. When the view is the active ride
 * toolbar root, it presents only the top menu inside it.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class ActiveRideToolbarHelper(
    layoutView: (BaseView) -> Unit
) : ViewStackPresenter(layoutView) {
    override fun computeWidth(
        parentWidth: Int,
        childWidth: Int
    ) = childWidth

    override fun wrapView(initialView: View): View {
        // Falls back to the root itself when the top menu view is not found.
        val fullToolbar = if (initialView.id == R.id.active_ride_toolbar_root) initialView.findViewById(R.id.active_ride_top_menu) ?: initialView else initialView
        return fullToolbar
    }
}
