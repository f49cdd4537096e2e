package unnamed

import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of the map setup of [EditFavoriteLocationViewHolder] for [favoriteLocation]. */
fun setupMapBlock(
	holder: EditFavoriteLocationViewHolder,
	favoriteLocation: GeoPoint
): suspend CoroutineScope.() -> Unit = {
	val mapView: MapView = holder.mapView
	withMap(mapView, MapReadyHandlers(holder, 0, favoriteLocation))
}
