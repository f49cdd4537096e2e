/*
 * Adds click and visibility helpers that cast a ViewComponent to View; hiding uses GONE, which
 * also frees the layout space.
 */
package unnamed

import android.view.View

fun ViewComponent.setOnClick(block: () -> Unit) = (this as View).setOnClickListener { block() }

fun ViewComponent.setVisible(visible: Boolean) {
    (this as View).visibility = if (visible) View.VISIBLE else View.GONE
}
