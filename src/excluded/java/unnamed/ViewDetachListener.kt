/*
 * Listener that ignores attachment and, on detach, removes itself and clears the owner.
 */
package unnamed

import android.view.View

class ViewDetachListener(val owner: DetachOwner) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        owner.update(null)
    }
}
