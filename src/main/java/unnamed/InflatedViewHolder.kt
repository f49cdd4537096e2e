/*
 * Inflates a layout for the given container and ties the holder's onResume2 and onPause2 to the
 * view being attached to or detached from a window.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class InflatedViewHolder(container: ViewGroup, @LayoutRes layoutRes: Int) : BaseViewHolder() {
    /**
     * With attachToRoot false the container only supplies layout params, and whoever hosts the
     * holder adds the view.
     */
    val view: View = LayoutInflater.from(container.context).inflate(layoutRes, container, false) as View
    val context: Context = container.context

    /** The inflated view under the name the view holders read it by. */
    val itemView: View get() = view

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onResume2()
            }

            override fun onViewDetachedFromWindow(v: View) {
                onPause2()
            }
        })
    }

    /**
     * A RecyclerView reports through a scroll listener, and any other view reports through the
     * plain scroll-change listener.
     */
    open fun setScrollListener(block: (Boolean) -> Unit) = with(view) {
        when (this) {
            is RecyclerView -> addOnScrollListener(ScrollToTopListener(block))
            else -> setOnScrollChangeListener(ScrollListenerAdapter(block))
        }
    }

    /**
     * By default the holder leaves the back press unconsumed.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Final, so rootView and itemView always return the same inflated view.
     */
    final override val rootView: View
        get() = view
}
