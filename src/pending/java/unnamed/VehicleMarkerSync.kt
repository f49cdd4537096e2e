/*
 * Syncs map markers with a list of vehicles. Nothing changes when every vehicle already has a
 * marker with the same pin, position and bearing. Otherwise the marker map in bitmapCache is
 * replaced. A matching marker animates along a path, or straight to its new place, and is carried
 * over. A new vehicle gets a fresh marker whose pin image is requested. Markers left unmatched are
 * released.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.RemoteException
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.obj.VehicleMarker

class VehicleMarkerSync(val owner: RoutePolylineRenderer) {

    suspend operator fun invoke(pair: ValuePair<CameraHolder, List<VehicleMarker>>) {
        val cameraHolder: CameraHolder = pair.first
        val vehicles: List<VehicleMarker> = pair.second
        val bitmapCache: BitmapCache = this.owner.bitmapCache

        val existing: Map<String, MarkerAnimator> = bitmapCache.recycledBitmaps

        // Nothing to update when every vehicle already has a marker at the same position and bearing
        val canReuseAllMarkers: Boolean = existing.size == vehicles.size && vehicles.all { marker ->
            val animator = existing[marker.id] ?: return@all false
            val currentLatLng = animator.latLng
            val newLatLng = marker.latLng

            // Two null positions match and one null does not; otherwise each coordinate must be
            // within 1e-7, so latitudes 12.34560001 and 12.34560005, which differ by 4e-8, match.
            val isLatLngSimilar: Boolean = when {
                currentLatLng == null && newLatLng == null -> true
                currentLatLng == null || newLatLng == null -> false
                else -> {
                    val latDiff = Math.abs(currentLatLng.latitude - newLatLng.latitude)
                    val lngDiff = Math.abs(currentLatLng.longitude - newLatLng.longitude)
                    latDiff <= 1.0E-7 && lngDiff <= 1.0E-7
                }
            }

            // The bearing uses the same 1e-7 tolerance, with the float rotation widened to double.
            animator.markerId == marker.pin && isLatLngSimilar && Math.abs(animator.rotation().toDouble() - marker.bearing) <= 1.0E-7
        }

        if (canReuseAllMarkers) return

        // Markers still left in the old map after the loop are released
        val currentMarkers: MutableMap<String, MarkerAnimator> = bitmapCache.recycledBitmaps
        // Only markers stored during the loop end up in the new map; a vehicle with no position is
        // skipped, so its old marker is released.
        bitmapCache.recycledBitmaps = LinkedHashMap()

        vehicles.forEach { vehicle: VehicleMarker ->
            val targetLatLng = vehicle.latLng ?: return@forEach
            val id = vehicle.id

            // A marker whose pin changed is not reused: a new one takes its id and the old one is
            // released.
            val existingMarker = currentMarkers[id]?.takeIf {
                it.markerId == vehicle.pin
            }

            if (existingMarker != null) {
                val diff = vehicle.diff
                if (diff.isNotEmpty()) {
                    val currentPos = existingMarker.latLng?.let { GeoPoints.fromLatLng(it) }

                    // Animates only when the marker's position is unknown or is not near the last
                    // point of diff.
                    if (currentPos == null || !PathMath.isNear(currentPos, CollectionOps.terminal(diff).point)) {
                        val samples = PathMath.buildPath(diff, existingMarker.latLng?.let { GeoPoints.fromLatLng(it) })
                        val sourceRotation: Float = existingMarker.rotation()
                        val rotations: List<Float> = samples.map { PathMath.bearingOf(it) }

                        // The current rotation goes first, so combinedRotations has one more entry
                        // than samples.
                        val combinedRotations: List<Float> = (listOf(sourceRotation) + rotations).toMutableList()
                        existingMarker.valueAnimator?.cancel()

                        // Runs linearly from 0 to the span of samples over 4200 ms; each value
                        // goes to PathUpdateListener along with samples, the marker and the
                        // rotations.
                        val valueAnimator = ValueAnimator.ofFloat(0.0f, ListOps.span(samples).toFloat())
                        valueAnimator.setInterpolator(LinearInterpolator())
                        valueAnimator.setDuration(4200L)
                        valueAnimator.addUpdateListener(PathUpdateListener(samples, existingMarker, combinedRotations))
                        valueAnimator.start()
                        existingMarker.valueAnimator = valueAnimator
                    }
                } else {
                    // With no diff, both earlier animators are cancelled and then position and
                    // rotation animate together to the target over 250 ms.
                    val targetBearing = vehicle.bearing.toFloat()
                    existingMarker.animatorSet?.cancel()
                    existingMarker.valueAnimator?.cancel()

                    val animatorSet = AnimatorSet()
                    val positionAnimator = ObjectAnimator.ofObject(
                        existingMarker,
                        MarkerAnimator.POSITION_PROPERTY,
                        existingMarker.latLngEvaluator,
                        targetLatLng
                    ).apply {
                        interpolator = existingMarker.interpolator
                        duration = 250L
                    }

                    val rotationAnimator = ObjectAnimator.ofFloat(
                        existingMarker,
                        MarkerAnimator.ROTATION_PROPERTY,
                        targetBearing
                    ).apply {
                        setEvaluator(existingMarker.rotationEvaluator)
                        duration = 250L
                    }

                    animatorSet.playTogether(positionAnimator, rotationAnimator)
                    animatorSet.start()
                    existingMarker.animatorSet = animatorSet
                }

                // Taking the id out of the old map keeps this marker out of the release pass.
                currentMarkers.remove(id)
                bitmapCache.recycledBitmaps[id] = existingMarker
            } else {
                val markerAnimator = MarkerAnimator(vehicle.pin)

                // Only the id "driver" is tagged and typed as the vehicle location; every other id
                // becomes a nearest available vehicle.
                val type: MarkerType = if (vehicle.id == "driver") {
                    markerAnimator.applyTag("driver")
                    MarkerType.VEHICLE_LOCATION
                } else {
                    MarkerType.NEAREST_AVAILABLE_VEHICLE
                }

                markerAnimator.setKind(type.code)
                markerAnimator.setPosition(targetLatLng)
                val bearing = vehicle.bearing.toFloat()
                markerAnimator.options.rotation = bearing
                val mapMarker = markerAnimator.mapMarker
                if (mapMarker != null) {
                    try {
                        // A RemoteException from the map delegate is rethrown unchecked.
                        mapMarker.delegate.setRotation(bearing)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }

                val pin = vehicle.pin
                if (pin != null) {
                    // The marker starts fully transparent with the default icon while its pin
                    // image is requested; the driver's target uses density 1 and the others use
                    // the cache scale.
                    markerAnimator.setAlpha(0.0f)
                    val bitmapTarget = BitmapCache.BitmapTarget(markerAnimator)
                    val cache = bitmapCache
                    bitmapTarget.density = if (markerAnimator.tag == "driver") 1.0f else cache.scale
                    cache.bitmapMap[markerAnimator] = bitmapTarget

                    val defaultIcon = AppStoreHolder.DEFAULT_STORE.value as MapMarkerIcon
                    markerAnimator.setIcon(defaultIcon)

                    val imageLoader = cache.imageLoader
                    var imageUrl: String = pin
                    // The check is case-sensitive; any other pin is treated as a name appended
                    // after pins/ on the CDN host, which comes from remote config or else from the
                    // current environment.
                    if (!pin.startsWith("http", false)) {
                        val cdn = RemoteConfig.configSource.latest()?.hosts?.cdn
                            ?: EnvironmentProvider.current().environment.cdnHost
                        imageUrl = "https://" + cdn + "/static.rides.example/" + "pins/" + pin
                    }

                    imageLoader.request(null, imageUrl).into(bitmapTarget)
                } else {
                    markerAnimator.setIcon(AppStoreHolder.DEFAULT_STORE.value as MapMarkerIcon)
                }

                markerAnimator.setVisible(true)
                // The marker goes onto the map through the camera holder and is stored under its
                // id.
                markerAnimator.addTo(cameraHolder)
                bitmapCache.recycledBitmaps[id] = markerAnimator
            }
        }

        // What remains belongs to vehicles that are gone, had no position or changed pin.
        currentMarkers.values.forEach { bitmapCache.release(it) }
    }
}
