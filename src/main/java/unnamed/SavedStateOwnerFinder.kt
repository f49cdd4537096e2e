package unnamed

import android.view.View
import com.ixratia.wheely.R

// Reads the saved state owner stored in a view's tag, if any.
object SavedStateOwnerFinder : (View) -> SavedStateOwner? {
    /**
     * A tag holding any other type reads as null, not an error.
     */
    override fun invoke(view: View): SavedStateOwner? =
        view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
}
