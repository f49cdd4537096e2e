/*
 * Reads a view's owner tag, giving null when it is absent or of another type.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

object ViewModelStoreOwnerTagGetter : Function1<View, ViewModelStoreProvider?> {
    override fun invoke(view: View): ViewModelStoreProvider? {
        val tag = view.getTag(R.id.view_tree_view_model_store_owner)
        return tag as? ViewModelStoreProvider
    }
}
