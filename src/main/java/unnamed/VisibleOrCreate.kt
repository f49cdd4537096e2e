// Written from its callers: uilib2 BigButton (showProgress).
package unnamed

import android.view.View

/**
 * Shows or hides a lazily created view: visible shows [view], or creates it with [create] when there is none yet
 * (create adds it to its parent); not visible hides it (GONE) and creates nothing.
 */
fun <T : View> setVisibleOrCreate(create: () -> T, view: T?, visible: Boolean) {
    if (visible) {
        if (view != null) view.visibility = View.VISIBLE else create()
    } else {
        view?.visibility = View.GONE
    }
}
