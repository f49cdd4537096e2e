/*
 * Stores a saved state owner in a view's tag and finds the nearest owner up the view tree.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

fun View.findSavedStateOwner(): SavedStateOwner? {
    // Checks this view first, then each parent in turn, and returns the first owner found or null.
    return generateSequence(this, ParentViewFinder)
        .mapNotNull(SavedStateOwnerFinder)
        .firstOrNull()
}

fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    setTag(
        R.id.view_tree_saved_state_registry_owner, 
        owner
    )
}
