/*
 * Lazily yields this view, then every descendant depth-first in child order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.allViewsSequence(): Sequence<View> = sequence {
    yield(this@allViewsSequence)
    if (this@allViewsSequence is ViewGroup) {
        for (child in children) {
            yieldAll(child.allViewsSequence())
        }
    }
}
