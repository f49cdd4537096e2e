/*
 * Returns a view's parent only when that parent is itself a View, else null.
 */
package unnamed

import android.view.View
import android.view.ViewParent

object ParentViewGetter : Function1<View, View?> {
    override fun invoke(view: View): View? {
        val parent: ViewParent? = view.parent
        return if (parent is View) parent else null
    }
}
