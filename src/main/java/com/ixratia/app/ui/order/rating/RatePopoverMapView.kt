/*
 * Draws a map that takes no taps, showing a pickup pin, an optional drop-off pin and an optional
 * route line, framed so they fit. loadMap creates the map and waits for both layout and map
 * readiness before styling it and calling updateCamera. updateCamera adds the overlays, moves the
 * camera to fit them and zooms out one step if something would be clipped. The pending wait is
 * held in mapDisposable and disposed when the view detaches.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixratia.wheely.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import unnamed.GeoPoint
import unnamed.MarkerOverlay
import unnamed.Route
import unnamed.RoutePolyline
import unnamed.asyncLayout
import unnamed.awaitMap
import unnamed.bindView
import unnamed.configure
import unnamed.getDrawableOrThrow
import unnamed.toLatLng

class RatePopoverMapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private var mapDisposable: Disposable? = null

    private val mapView by bindView<MapView>(R.id.rate_popover_google_map_view)
    /**
     * Half the longer side of the larger pin drawable, in pixels. For example, pins of 40x48 and
     * 36x36 give max(24, 18) = 24. Both drawables are loaded again on every read.
     */
    private val maxPinPadding: Int
        get() {
            val pickupPinDrawable = context.getDrawableOrThrow(R.drawable.ratepopover_pin_pickup)
            val pickupPinPadding = Math.max(pickupPinDrawable.intrinsicHeight, pickupPinDrawable.intrinsicWidth) / 2
            val dropOffPinDrawable = context.getDrawableOrThrow(R.drawable.ratepopover_pin_dropoff)
            val dropOffPinPadding = Math.max(dropOffPinDrawable.intrinsicHeight, dropOffPinDrawable.intrinsicWidth) / 2
            return Math.max(pickupPinPadding, dropOffPinPadding)
        }

    init {
        View.inflate(context, R.layout.view_rate_map, this)
    }

    fun loadMap(pickup: GeoPoint, dropoff: GeoPoint?, polyline: Route?) {
        // A MapView must receive onCreate before its map can be requested. Null means no saved
        // state is restored.
        mapView.onCreate(null)
        mapView.setClickable(false)
        val liteMapView = mapView
        // Wait for both the layout pass and the map before styling and positioning the camera
        mapDisposable = Single.zip(liteMapView.asyncLayout(), liteMapView.awaitMap(),
                BiFunction<Unit, GoogleMap, Unit> { _, gln ->
                    // The first commit's call also passed true, which configure has no parameter for.
                    configure(gln, liteMapView.context, R.raw.wheely_map_style)
                    val uiSettings = gln.uiSettings
                    // Two settings turned off after styling (renamed calls in the first commit):
                    // read as the map toolbar and the gestures of this map that takes no taps.
                    uiSettings.isMapToolbarEnabled = false
                    uiSettings.setAllGesturesEnabled(false)
                    // This runs only after layout, so updateCamera can read measuredWidth and use
                    // newLatLngBounds, which needs a map that already has a size.
                    updateCamera(this, gln, pickup, dropoff, polyline)
                })
                .subscribe()
    }

    /**
     * The icon is anchored at its centre (0.5, 0.5), so the middle of the pin sits on the point.
     * This is why maxPinPadding uses half the icon size.
     */
    fun addPin(pinIcon: Int, latLng: GeoPoint, gln: GoogleMap) {
        val markerOptions = MarkerOverlay()

        val icon = BitmapDescriptorFactory.fromResource(pinIcon)
        markerOptions.setIcon(icon, 0.5f, 0.5f)

        markerOptions.flat = true
        markerOptions.finishSetup()
        markerOptions.setPosition(latLng.toLatLng())

        markerOptions.addTo(gln)
    }

    companion object {
        /**
         * The view is passed explicitly to this helper. It must run after layout and map
         * readiness, because it reads measuredWidth and the map projection.
         */
        fun updateCamera(ratePopoverGoogleMapView: RatePopoverMapView, googleMap: GoogleMap, pickup: GeoPoint,
                         dropoff: GeoPoint?, polyline: Route?) {
            ratePopoverGoogleMapView.addPin(R.drawable.ratepopover_pin_pickup, pickup, googleMap)
            if (dropoff != null) {
                ratePopoverGoogleMapView.addPin(R.drawable.ratepopover_pin_dropoff, dropoff, googleMap)
            }
            polyline?.let {
                // Route points are drawn as a line here and also added to the camera bounds below.
                val polyline = RoutePolyline.RoutePolylineFactory.createDefault(ratePopoverGoogleMapView.context, it.pointList.map(GeoPoint::toLatLng))
                polyline.addTo(googleMap)
            }

            // Build positions list used to update map camera bounds
            val boundsPositions = mutableListOf<LatLng>()
            boundsPositions.add(pickup.toLatLng())
            dropoff?.let { boundsPositions.add(it.toLatLng()) }
            polyline?.let { boundsPositions.addAll(it.pointList.map(GeoPoint::toLatLng)) }

            val bounds = LatLngBounds.Builder().also { builder ->
                boundsPositions.forEach { builder.include(it) }
            }.build()

            // Update map camera position
            val cameraUpdate = if (boundsPositions.size == 1) {
                // With only a pickup point, the bounds have zero area, so the camera centres on
                // that point at a fixed zoom of 17 instead.
                CameraUpdateFactory.newLatLngZoom(boundsPositions[0], 17f)
            } else {
                // Zero padding places the outermost points right on the map edge, which the checks
                // below correct for.
                CameraUpdateFactory.newLatLngBounds(bounds, 0)
            }
            googleMap.moveCamera(cameraUpdate)

            // Check if there will be enough screen space for pin if it located on border.
            // We need it if both pins are located on camera border but we want to see both.
            val shouldRecalculateBounds = if (dropoff != null) {
                // The box around the two pins is projected to pixels. The left edge is widened by
                // half the pin padding, and the top and right edges by the full padding. The
                // bottom edge and the route points are not tested here.
                val measuredWidth = ratePopoverGoogleMapView.mapView.measuredWidth
                val pinBounds = LatLngBounds.Builder().also { builder ->
                    builder.include(pickup.toLatLng())
                    builder.include(dropoff.toLatLng())
                }.build()
                val maxPinPadding = ratePopoverGoogleMapView.maxPinPadding
                val halfPinPadding = maxPinPadding / 2
                val projection = googleMap.projection
                val southwestPoint = projection.toScreenLocation(pinBounds.southwest)
                val northeastPoint = projection.toScreenLocation(pinBounds.northeast)
                val leftBottom = Point(southwestPoint.x - halfPinPadding, southwestPoint.y)
                val rightTop = Point(northeastPoint.x + maxPinPadding, northeastPoint.y - maxPinPadding)
                // Example with padding 24 and a southwest pin at x 10: 10 - 12 = -2, which is
                // below zero, so the fit fails and the bounds are recalculated.
                !(leftBottom.x >= 0 && rightTop.y >= 0 && rightTop.x <= measuredWidth)
            } else {
                false
            }

            val projection = googleMap.projection
            val visibleRegion = projection.visibleRegion
            val visibleBounds = visibleRegion.latLngBounds

            // Move the camera again if a pin does not fit or some point is outside the visible region.
            val shouldUpdateMapBounds = shouldRecalculateBounds || boundsPositions.any { !visibleBounds.contains(it) }

            // A single zoomOut step is the only correction, and it is not repeated even if the
            // points still fall outside.
            if (shouldUpdateMapBounds) {
                val zoomUpdate = CameraUpdateFactory.zoomOut()
                googleMap.moveCamera(zoomUpdate)
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels a pending layout or map wait, so updateCamera does not run after the
        // view has been detached.
        mapDisposable?.dispose()
        mapDisposable = null
    }
}
