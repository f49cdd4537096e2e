/*
 * Wraps a ViewGroup as a Sequence, and each call to iterator returns a new ViewGroupIterator.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

public class ViewGroupIterable(public val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(viewGroup)
    }
}
