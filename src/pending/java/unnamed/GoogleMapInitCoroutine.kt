package unnamed

import com.google.android.gms.maps.GoogleMap

suspend fun GoogleMapInitCoroutine(self: ReceiverHolder, paddingForGoogleLogoAndAttribution: Int?) {

    // Listeners, the camera observer and watermark placement are set up only inside the callback,
    // once the GoogleMap instance exists.
    self.mapView.getMapAsyncSuspend(false) { googleMap: GoogleMap ->
        val context = self.mapView.context
        googleMap.configureGoogleMap(context, paddingForGoogleLogoAndAttribution)

        googleMap.setOnMarkerClickListener(MarkerClickListener(self))

        // Each listener interface gets its own MapListener instance.
        val cameraIdleListener: GoogleMap.OnCameraIdleListener = MapListener(self, googleMap)
        googleMap.setOnCameraIdleListener(cameraIdleListener)

        val infoWindowCloseListener: GoogleMap.OnMapLoadedCallback = MapListener(self, googleMap)
        googleMap.setOnMapLoadedCallback(infoWindowCloseListener)

        val mapClickListener: GoogleMap.OnMapClickListener = MapListener(self, googleMap)
        googleMap.setOnMapClickListener(mapClickListener)

        val mapLongClickListener: GoogleMap.OnMapLongClickListener = MapListener(self, googleMap)
        googleMap.setOnMapLongClickListener(mapLongClickListener)

        self.cameraObserver.register(googleMap)

        // This is skipped when watermarkPlacer is null. It runs after configureGoogleMap.
        self.watermarkPlacer?.updateWatermarkPlacement()
    }
}
