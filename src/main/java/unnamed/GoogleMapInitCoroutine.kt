/*
 * Wires up the map of self inside MapViewUtils.safelyInvokeMap: applies configure with the style,
 * routes marker clicks, camera idle and map clicks to self, then calls onMapReady and refreshes
 * any watermark placement.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

suspend fun GoogleMapInitCoroutine(self: ReceiverHolder, mapStyle: Int?) {

    MapViewUtils.safelyInvokeMap(self.mapView, false) {
        val googleMap: GoogleMap = this
        val context = self.mapView.context
        configure(googleMap, context, mapStyle)

        googleMap.setOnMarkerClickListener { marker -> self.onMarkerClick(marker) }

        googleMap.setOnCameraIdleListener { self.onCameraIdle(googleMap) }

        googleMap.setOnMapClickListener { latLng -> self.onMapClick(latLng) }

        self.onMapReady(googleMap)

        self.watermarkPlacer?.updateWatermarkPlacement()
    }
}
