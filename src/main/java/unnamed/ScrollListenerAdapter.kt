package unnamed

import android.view.View

/** Tells callback, on every scroll of a plain view, whether it is scrolled away from its top. */
class ScrollListenerAdapter(private val callback: (Boolean) -> Unit) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        callback(scrollY != 0)
    }
}
