package unnamed

import android.view.View

/**
 * Calls [Releasable.release] on [callback] when [view] gets detached, and stops listening
 * to [view] at that point.
 */
internal class DetachReleaser(
	private val view: View,
	private val callback: Releasable
) : View.OnAttachStateChangeListener {

	override fun onViewAttachedToWindow(v: View) {
		/* no op */
	}

	override fun onViewDetachedFromWindow(v: View) {
		// The listener removes itself before releasing, so a later detach does not call release
		// again.
		view.removeOnAttachStateChangeListener(this)
		callback.release()
	}
}
