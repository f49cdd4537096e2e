/*
 * An effect body that builds a RootViewAction from the view and its settings, wraps it in a
 * GlobalLayoutAttachListener, and returns an AttachDisposable around that listener.
 */
package unnamed

import android.view.View

class ViewBindingLambda(
    val view: View,
    val onDismiss: MutableValue<LayoutBounds>,
    val touchSlop: Int,
    val delegate: ViewDelegate
) : (EffectScope) -> AttachDisposable {
    override fun invoke(scope: EffectScope): AttachDisposable {
        val rootViewAction = RootViewAction(
            view,
            onDismiss,
            touchSlop,
            delegate
        )
        val listener = GlobalLayoutAttachListener(view, rootViewAction)
        return AttachDisposable(listener)
    }
}
