/*
 * Applies one markers update to the map screen: the pickup pin and its tags, snapping zones, the
 * dropoff pin, the route polylines, stop markers, vehicle markers and camera tracking. The
 * receiver PaddingState supplies the renderer, the zone overlay, the map controller and a
 * zonesCleared flag that stops repeated empty updates from clearing the zones again. Route and
 * stop drawing run as flows launched in the renderer's scope. Each update cancels the previous job
 * before storing its replacement, so only the latest one stays active. The continuation is not
 * used.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.ixratia.app.obj.VehicleMarker
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class RideStateUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<MarkersUpdateInfo, Continuation<Unit>, Any?> {

    override fun invoke(markersUpdateInfo: MarkersUpdateInfo, continuation: Continuation<Unit>): Any? {
        val markersUpdateInfo3 = markersUpdateInfo
        val paddingState = receiver as PaddingState
        val geoPoint = markersUpdateInfo3.pickup

        // This is the dropoff tag prefix. The active-ride screen keeps it, the confirmation screen
        // switches it, and the first screen type sets it to null.
        var str: String? = "active_ride_"
        val baseMapFragment = paddingState.renderer
        if (geoPoint != null) {
            val mapLayer = baseMapFragment.mapLayer
            val pinPickupPresenter = mapLayer.pinPickupPresenter
            pinPickupPresenter.pickupConfig = geoPoint
            // The tracker moves only while the presenter is attached; otherwise the new point is
            // recorded only in pickupConfig.
            if (pinPickupPresenter.attached) {
                pinPickupPresenter.tracker.setPosition(LatLngConversions.toLatLng(geoPoint))
            }
            baseMapFragment.secondaryTracker.setPosition(LatLngConversions.toLatLng(geoPoint))
            // The pickup tag depends on the screen type ordinal. 0 gives null, and 1 gives the
            // confirmation prefix plus the PICKUP name. 2 gives the active-ride prefix only when
            // the pickup_adjust feature is enabled; any other ordinal throws.
            val concat = when (markersUpdateInfo3.screenType.ordinal) {
                0 -> null
                1 -> "confirmation_" + CatalogSession.PICKUP.name
                2 -> if ((FeatureToggles.getFeature("pickup_adjust") as FeatureFlag).isEnabled()) "active_ride_" + CatalogSession.PICKUP.name else null
                else -> throw NoWhenBranchMatchedException()
            }
            val pinPickupPresenter2 = mapLayer.pinPickupPresenter
            pinPickupPresenter2.tag = concat
            if (pinPickupPresenter2.attached) {
                pinPickupPresenter2.tracker.setTag(concat)
            }
        }
        val snappingZonesOverlayController = paddingState.zoneOverlay
        val zonesUpdate = markersUpdateInfo3.zonesUpdate
        if (zonesUpdate != null) {
            // The highlight is reset before zones are reloaded, so a single update can do both.
            if (zonesUpdate.clearZones) {
                SnappingZonesOverlayController.highlightZone(null, snappingZonesOverlayController.zoneEntries)
            }
            if (zonesUpdate.updateZones) {
                val list = zonesUpdate.zones
                if (list == null || list.isEmpty()) {
                    // The first null or empty zone list clears the overlay and drops its listener.
                    // Later empty lists skip this until non-empty zones reset the flag.
                    if (!paddingState.zonesCleared) {
                        paddingState.zonesCleared = true
                        snappingZonesOverlayController.clear()
                        snappingZonesOverlayController.setSnappingListener(null)
                    }
                } else {
                    paddingState.zonesCleared = false
                    // Zones are filtered by the update's filter time and retaining data, then set
                    // for the pickup stop type.
                    val filterTimeSensitiveZones = filterTimeSensitiveZones(list, zonesUpdate.zonesFilterTime, zonesUpdate.retainingZoneData)
                    val stop = StopType3.Pickup
                    val selectedSnappingPointId = zonesUpdate.selectedSnappingPointId
                    val z = zonesUpdate.hideUnselectedMarkers
                    snappingZonesOverlayController.setMode(filterTimeSensitiveZones, stop, selectedSnappingPointId, z)
                    // When unselected markers are hidden, the overlay gets no snapping listener;
                    // otherwise it gets the receiver's listener.
                    snappingZonesOverlayController.setSnappingListener(if (z) null else paddingState.snappingListener)
                }
            }
        } else if (!paddingState.zonesCleared) {
            paddingState.zonesCleared = true
            snappingZonesOverlayController.clear()
            snappingZonesOverlayController.setSnappingListener(null)
        }
        val pinMarkerController = baseMapFragment.secondaryTracker
        // The snapping marker's visibility is set on every update, even when no pickup was given.
        pinMarkerController.setVisible(markersUpdateInfo3.showPickupSnappingMarker)
        val list2 = markersUpdateInfo3.stops
        val geoPoint2 = markersUpdateInfo3.dropoff
        val pinMarkerController2 = baseMapFragment.primaryTracker
        if (geoPoint2 != null) {
            pinMarkerController2.setPosition(LatLngConversions.toLatLng(geoPoint2))
            // The dropoff icon depends on the stop count. 1, 2 or 3 stops pick ONE, TWO or THREE,
            // while 0 stops, more than 3 or a null list keep DEFAULT.
            val size = list2?.size ?: 0
            var markerIcon = MarkerIcons.DEFAULT
            if (size != 0) {
                if (size == 1) {
                    markerIcon = MarkerIcons.ONE
                } else if (size == 2) {
                    markerIcon = MarkerIcons.TWO
                } else if (size == 3) {
                    markerIcon = MarkerIcons.THREE
                }
            }
            pinMarkerController2.setIcon(markerIcon)
            pinMarkerController2.setVisible(true)
            val size2 = list2?.size ?: 0
            val entries = CatalogSession.entries
            // The dropoff marker follows the intermediate stops in the marker order.
            if (entries.size > size2 + 1) {
                // For example, 2 stops give entries[3]. The tag is set only when CatalogSession
                // has more than size2 + 1 entries; otherwise the marker's previous tag stays.
                val catalogSession = entries[size2 + 1]
                val ordinal2 = markersUpdateInfo3.screenType.ordinal
                // Ordinal 0 gives a null tag, 1 the confirmation prefix, and 2 keeps the
                // active-ride prefix; any other ordinal throws.
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        str = "confirmation_"
                    }
                } else {
                    str = null
                }
                pinMarkerController2.setTag(if (str != null) DebugTelemetryHandler.concat(str, catalogSession.name) else null)
            }
        } else {
            pinMarkerController2.setVisible(false)
        }
        val list3 = markersUpdateInfo3.routePoints
        val isEmpty = list3.isEmpty()
        val cameraMode3 = baseMapFragment.mapState
        val coroutineScope = baseMapFragment.scope
        val flow = cameraMode3.source
        val diffRoute = markersUpdateInfo3.diff
        if (!isEmpty) {
            // A non-empty route cancels the running route job and launches AnimateSegments with
            // the new points and diff over the map state flow.
            baseMapFragment.state.cancel(null)
            baseMapFragment.state = DebugUtils.launchIn(TransformingFlow(flow, AnimateSegments(baseMapFragment, list3, diffRoute, null), 0), coroutineScope)
        } else {
            baseMapFragment.state.cancel(null)
            // An empty route cancels the job, removes both polylines if present and sets both
            // fields to null.
            val polyline = baseMapFragment.startPolyline
            if (polyline != null) {
                polyline.remove()
            }
            baseMapFragment.startPolyline = null
            val polyline2 = baseMapFragment.endPolyline
            if (polyline2 != null) {
                polyline2.remove()
            }
            baseMapFragment.endPolyline = null
        }
        if (list2 != null && !list2.isEmpty()) {
            // Stop markers follow the same cancel-then-relaunch pattern on the same flow and
            // scope; with no stops, the renderer's clear() is called instead.
            baseMapFragment.displayState.cancel(null)
            baseMapFragment.displayState = DebugUtils.launchIn(TransformingFlow(flow, ShowRouteStopsCoroutine(baseMapFragment, list2, markersUpdateInfo3.screenType, null), 0), coroutineScope)
        } else {
            baseMapFragment.clear()
        }
        var list4 = markersUpdateInfo3.vehicles
        val vehicleInfo = markersUpdateInfo3.vehicle
        // When vehicle info is present, a marker with id driver and the route diff is appended to
        // the vehicles list.
        if (vehicleInfo != null) {
            val vehicleMarker = VehicleMarker()
            vehicleMarker.latLng = LatLng(vehicleInfo.latitude, vehicleInfo.longitude)
            vehicleMarker.bearing = vehicleInfo.bearing
            vehicleMarker.diff = diffRoute
            vehicleMarker.pin = vehicleInfo.pin
            vehicleMarker.id = "driver"
            list4 = ListUtils.plus(list4, vehicleMarker)
        }
        baseMapFragment.vehicleLayer.markers.update(null, list4)
        val mapController = paddingState.mapController
        mapController.animating = markersUpdateInfo3.showCurrentLocation
        val conflatedCameraAnimator = mapController.cameraAnimator
        // Tracking is on only when the current location is shown and a last location is known;
        // update() then runs with the new value.
        conflatedCameraAnimator.tracking = mapController.animating && mapController.lastLocation != null
        conflatedCameraAnimator.update()
        // Each update launches this collection in the map controller's scope with
        // mapIsInteractable; the returned job is not stored.
        DebugUtils.launchIn(TransformingFlow(mapController.host.source, ScreenContentInvoker(markersUpdateInfo3.mapIsInteractable, null), 0), mapController.scope)
        return Unit
    }
}
