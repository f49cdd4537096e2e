/*
 * When the view detaches, it unregisters itself from the texture view, releases the player and
 * removes the lifecycle observer; attaching does nothing.
 */
package unnamed

import android.view.TextureView
import android.view.View

class TextureViewDetachListener(
    private val textureView: TextureView,
    private val lifecycleHolder: AbstractVideoPlayer,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        textureView.removeOnAttachStateChangeListener(this)
        lifecycleHolder.releasePlayer()
        lifecycleHolder.lifecycleOwner.lifecycle.removeObserver(lifecycleHolder.lifecycleObserver)
    }
}
