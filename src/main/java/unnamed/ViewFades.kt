package unnamed

import android.view.View

/**
 * Fades the view in (shown first) or out (gone at the end).
 */
fun View.animateAlpha(visible: Boolean) {
    val target = if (visible) 1f else 0f
    animate().cancel()
    animate().alpha(target).setListener(FadeVisibilityListener(this, target)).start()
}
