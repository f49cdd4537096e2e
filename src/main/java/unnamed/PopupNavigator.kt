package unnamed

import android.view.ViewGroup

/**
 * Shows one popup at a time over the activity's content root. It listens to the popup it shows,
 * so a dismissed popup is no longer current, and a popup dismissed on its own (the back key, a tap
 * on a success message) clears the state's popup as its close button would (SerializerProvider);
 * else the same popup, set again, would not show. The renderer stops listening to a popup it
 * replaces.
 */
class PopupNavigator(val container: ViewGroup, val animator: PopupAnimator) : PopupHolder.OnDismissListener {
    var currentPopup: PopupHolder? = null

    override fun onDismiss() {
        currentPopup = null
        ActionDispatcher.dispatch(SerializerProvider())
    }
}
