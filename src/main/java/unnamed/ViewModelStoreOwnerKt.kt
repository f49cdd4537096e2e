/*
 * Walks from a view up through its View parents and returns the first owner tagged by
 * setViewModelStoreOwner.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Null when no view on the path has a matching tag.
 */
val View.viewModelStoreOwner: ViewModelStoreProvider? get() =
    generateSequence(this, ParentViewGetter::invoke)
        .mapNotNull(ViewModelStoreOwnerTagGetter::invoke)
        .firstOrNull()

fun View.setViewModelStoreOwner(owner: ViewModelStoreProvider) {
    setTag(R.id.view_tree_view_model_store_owner, owner)
}
