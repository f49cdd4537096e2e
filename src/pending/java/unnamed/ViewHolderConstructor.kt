/*
 * A function object that wraps a given View in a new MapViewHolder.
 */
package unnamed

import android.view.View

object ViewHolderConstructor : (View) -> MapViewHolder {
    override fun invoke(mapView: View): MapViewHolder {
        return MapViewHolder(mapView)
    }
}
