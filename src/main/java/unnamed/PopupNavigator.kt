package unnamed

import android.view.ViewGroup

/**
 * Shows one popup at a time over the activity's content root. It listens to the popup it shows,
 * so a dismissed popup is no longer current.
 */
class PopupNavigator(val container: ViewGroup, val animator: PopupAnimator) : PopupHolder.OnDismissListener {
    var currentPopup: PopupHolder? = null

    override fun onDismiss() {
        currentPopup = null
    }
}
