/*
 * Diffs the requested zones against the entries drawn last time, keyed by id. Existing polygon and
 * marker entries are reused, unseen zones are built fresh, and leftovers are collected. All map
 * work then runs inside one map callback, which adds the current entries, removes the leftovers
 * and finally swaps in the new map. Each drawZones cancels the previous run's job. A click
 * listener registered on the holder turns prefixed marker tags back into snapping point ids for
 * the caller.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows zones as polygons with snapping point markers on the map. Zones that are requested again
 * keep their existing polygons, new zones are rendered and the polygons of zones that are no
 * longer requested are removed.
 */
class ZoneOverlayController(
    private val coroutineScope: CoroutineScope,
    private val holder: ReceiverHolder,
) {

    /**
     * The single listener this controller has added to holder.clickListeners, kept so it can be
     * removed when replaced.
     */
    private var snappingListener: SnappingPointListener? = null
    /**
     * Job of the latest drawZones run, cancelled by the next drawZones and by clear().
     */
    private var zonesJob: Job? = null
    /**
     * Entries from the last completed map callback. A cluster contributes one entry per sub-zone,
     * keyed by the sub-zone id.
     */
    private var zoneEntries: LinkedHashMap<String, ZoneEntry> = linkedMapOf()

    fun drawZones(
        zones: List<Zone>,
        snappingPointsRestriction: Route,
        snappingPointId: String?,
        markersAlwaysOn: Boolean,
    ) {
        // Cancelling the old run leaves its entries in zoneEntries, so this run's diff still
        // starts from what was last committed.
        zonesJob?.cancel()
        val newZoneHash = linkedMapOf<String, ZoneEntry>()
        // A copy of zoneEntries. Reused entries are removed from it, so whatever remains afterwards
        // belongs to zones no longer requested.
        val removedZoneHash = LinkedHashMap(zoneEntries)
        zonesJob = coroutineScope.launch {
            zones.forEach { zone ->
                val existing = removedZoneHash[zone.id]
                // Example: tracked {a, b} and requested [a, c]. a is moved into newZoneHash, c is
                // built fresh, and b stays in removedZoneHash to be taken off the map.
                if (existing != null) {
                    newZoneHash[zone.id] = existing
                    removedZoneHash.remove(zone.id)
                    // A cluster counts as existing only when its own id is tracked. Every sub-zone
                    // must then be tracked as well, or error throws IllegalStateException.
                    if (zone is Zone.Cluster) {
                        zone.zones.forEach { subZone ->
                            val value = removedZoneHash[subZone.id]
                            if (value != null) {
                                newZoneHash[subZone.id] = value
                                removedZoneHash.remove(subZone.id)
                            } else error("No zone of existing cluster")
                        }
                    }
                } else {
                    // The map view's context is needed to create each new polygon.
                    val view = holder.mapView
                    // A cluster yields one entry per sub-zone, while a regular zone yields a
                    // single entry under its own id.
                    val entries = when (zone) {
                        is Zone.Cluster -> zone.zones.map { subZone ->
                            subZone.id to ZoneEntry(
                                ZonePolygon.create(subZone, view.context),
                                ZoneEntry.MarkerBuilder.buildMarkers(
                                    subZone,
                                    snappingPointsRestriction
                                )
                            )
                        }
                        is Zone.RegularZone -> listOf(
                            zone.id to ZoneEntry(
                                ZonePolygon.create(zone, view.context),
                                ZoneEntry.MarkerBuilder.buildMarkers(zone, snappingPointsRestriction)
                            )
                        )
                    }
                    entries.forEach { pair ->
                        newZoneHash[pair.first] = pair.second
                    }
                }
            }

            // Runs over reused entries too, so a changed snappingPointId restyles markers that
            // were built earlier.
            highlightZone(snappingPointId, newZoneHash)

            // Adding and removing map objects happens only inside this callback.
            holder.mapView.awaitCompletion(true) { cameraHolder ->
                newZoneHash.values.forEach { ze ->
                    ze.polygon.addTo(cameraHolder)
                    ze.markers.entries.forEach { entry ->
                        entry.value.setVisible(if (markersAlwaysOn) {
                            entry.key == snappingPointId
                        } else {
                            true
                        })
                        entry.value.addTo(cameraHolder)
                    }
                }
                // These are the zones that were tracked but not requested again.
                removedZoneHash.values.forEach { ze ->
                    val mapPolygon = ze.polygon.drawnPolygon
                    if (mapPolygon != null) {
                        try {
                            // A RemoteException from the drawn polygon is rethrown as the
                            // unchecked RuntimeRemoteException.
                            mapPolygon.C.d()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    // Nulling drawnPolygon makes a later removal of the same entry skip the
                    // polygon call.
                    ze.polygon.drawnPolygon = null
                    ze.markers.values.forEach { marker ->
                        marker.remove()
                    }
                }
                // zoneEntries is swapped only after the map work, so a run cancelled while it waits
                // for the map leaves every zone still on the map to the next drawZones or clear().
                zoneEntries = newZoneHash
            }
        }
    }

    /**
     * Removes every tracked zone's polygon and markers but leaves zoneEntries unchanged. A later
     * drawZones therefore treats those zones as existing and adds them to the map again.
     */
    fun clear() {
        zonesJob?.cancel()
        zoneEntries.values.forEach { ze ->
            val mapPolygon = ze.polygon.drawnPolygon
            if (mapPolygon != null) {
                try {
                    mapPolygon.C.d()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            ze.polygon.drawnPolygon = null
            ze.markers.values.forEach { marker ->
                marker.remove()
            }
        }
    }

    /**
     * The old listener is always unregistered first; passing null only unregisters.
     */
    fun setSnappingListener(listener: ((String) -> Unit)?) {
        val lis = snappingListener
        if (lis != null) {
            holder.clickListeners.remove(lis)
        }
        snappingListener = listener?.let {
            SnappingPointListener(it)
                .also { holder.clickListeners.add(it) }
        }
    }

    private fun highlightZone(snappingPointId: String?, newZoneHash: LinkedHashMap<String, ZoneEntry>) {
        newZoneHash.values.forEach { entry ->
            entry.markers.entries
                .forEach { marker ->
                    // The selected snapping point is drawn above the others
                    if (marker.key == snappingPointId) {
                        marker.value.setStyle(MarkerStyle.SELECTED)
                        marker.value.setZIndex(54f)
                    } else {
                        marker.value.setStyle(MarkerStyle.DEFAULT)
                        marker.value.setZIndex(52f)
                    }
                }
        }
    }

    class SnappingPointListener(
        private val callback: (String) -> Unit,
    ) : EventListener4 {

        /**
         * Only String payloads starting with the prefix reach the callback, with the prefix
         * stripped: "snapping_point_42" gives "42".
         */
        override fun onEvent(wrapper: ApiObjectWrapper) {
            val unwrapped = wrapper.unwrap()
            val snappingPointId = (unwrapped as? String)
                ?.takeIf { it.startsWith("snapping_point_") }
                ?.substring("snapping_point_".length)
            if (snappingPointId != null) {
                callback(snappingPointId)
            }
        }
    }

    /**
     * Markers are keyed by snapping point id, and those keys are compared with snappingPointId for
     * styling and visibility.
     */
    data class ZoneEntry(
        val polygon: ZonePolygon,
        val markers: LinkedHashMap<String, MapMarker>,
    ) {

        /**
         * The printed name differs from the class name.
         */
        override fun toString(): String = "ZonePolygonWithMarkers(mapPolygon=$polygon, markers=$markers)"

        object MarkerBuilder {

            fun buildMarkers(
                zone: Zone.RegularZone,
                snappingPointRestriction: Route,
            ): LinkedHashMap<String, MapMarker> {
                // Keeps only the snapping points whose restriction lists snappingPointRestriction
                // in locationsKnown. A zone with none gets an empty map.
                val filteredSnappingPoints = zone.snapping_points
                    .filter { sp -> snappingPointRestriction in sp.restriction.locationsKnown }

                // LinkedHashMap keeps the points' order. If two points share an id, the later
                // point's marker wins.
                return filteredSnappingPoints
                    .associateByTo(LinkedHashMap<String, MapMarker>(), { it.id }, { sp ->
                        MapMarker().apply {
                            setStyle(MarkerStyle.DEFAULT)
                            setPosition(sp.place.position.toLatLng())
                            setVisible(true)
                            setZIndex(52f)
                            // The tag carries the prefix that SnappingPointListener strips, which
                            // is how a click is mapped back to a snapping point id.
                            setTag("snapping_point_${sp.id}")
                        }
                    })
            }
        }
    }
}
