package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's padding as it was before any insets were applied. */
class InitialPadding(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** A view's margins as they were before any insets were applied. */
class InitialMargin(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/**
 * Applies window insets through listener, which gets the view's padding and margins as they were
 * when the listener was set, so repeated insets never add up.
 */
@Suppress("UNCHECKED_CAST")
fun View.setInsetsListener(listener: Function4<*, *, *, *, *>) {
    listener as Function4<View, WindowInsetsCompat, InitialPadding, InitialMargin, Any?>
    val padding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams
    val margin = InitialMargin(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        listener(v, insets, padding, margin) as? WindowInsetsCompat ?: insets
    }
    prepare()
}

/** Asks for insets to be applied now, or as soon as the view is attached. */
fun View.prepare() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
