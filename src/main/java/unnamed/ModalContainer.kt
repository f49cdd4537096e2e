package unnamed

import android.view.ViewGroup

// Written from its caller (ModalView, which calls it once the toolbar and the content stand in the
// modal's container): nothing in the first commit holds it.

/**
 * Fits a full-screen modal between the system bars: its first child (the toolbar) is padded by the
 * status bar, its last child (the content) by the navigation bar and the keyboard.
 */
fun prepareContainer(container: ViewGroup) {
    val count = container.childCount
    if (count == 0) return
    applyInsets(container.getChildAt(0), true, false, false)
    if (count > 1) {
        applyInsets(container.getChildAt(count - 1), false, true, true)
    }
}
