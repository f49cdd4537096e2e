package unnamed

import android.view.View

// Steps from a view to its parent, if that parent is a View.
object ParentViewFinder : (View) -> View? {
    override fun invoke(view: View): View? {
        // A non-View parent yields null, which ends the ancestor walk.
        return view.parent as? View
    }
}
