package unnamed

import android.graphics.Paint
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.time.Instant

/** Renders route markers and polylines on the map. */
class RoutePolylineRenderer(t: BaseViewHolder, private val host: ReceiverHolder, private val bitmapCache: BitmapCache2) {
    private val environment = t.scope

    private var state = EmptyCoroutineScope.instance

    /** Cancelled by [clear]. */
    private var displayState = state

    /** Trackers cleared by [clear]. */
    private var overlays: ArrayList<PolylineTracker>? = null

    /** Primary polyline, replaced on every animation frame. */
    private var primaryPolyline: RoutePolyline? = null

    /** Secondary polyline, replaced on every animation frame. */
    private var secondaryPolyline: RoutePolyline? = null

    /** Its first point is appended to the animated route. */
    private var startPolyline: RoutePolyline? = null

    private var endPolyline: RoutePolyline? = null

    /** Map layer for the pin. */
    private val mapLayer = MapLayer(t, PinPickupPresenter(environment, host))

    /** Paint taken from the map layer. */
    val paint: Paint = mapLayer.paint

    /** Primary polyline tracker. */
    private val primaryTracker = PolylineTracker()

    /** Secondary polyline tracker. */
    private val secondaryTracker = PolylineTracker()

    /** Cancels pending work and clears all trackers. */
    fun clear() {
        displayState.cancel(null)
        overlays?.run { forEach { it.clear() } }
        overlays = null
    }

    /** Sets padding viewing mode. */
    fun setMode(q: PaddingValues) {
        with(mapLayer) {
            // Setting the current mode again does nothing, so a running animation is not
            // restarted.
            if (state != q) {
                // The status is taken from the previous mode before it is overwritten.
                val r = pinState(state).toStatus()
                state = q

                when (q) {
                    is PaddingValues.TopBottomPadding -> {
                        // Stop the presenter's running jobs.
                        val animated = pinView.view.visibility == View.VISIBLE
                        presenter.setVisible(false)
                        presenter.progressJob.cancel(null)
                        presenter.animationJob.cancel(null)
                        pinView.showState(r, animated)

                        // Smoothly animate or translate top and bottom padding.
                        val padding = q.run { topPadding - bottomPadding }
                        // The pin shifts by half the padding difference, e.g. top 40 and bottom 10
                        // give 15.
                        val spacing = padding / 2.0F

                        // A hidden pin is moved at once, since animating it would not be seen.
                        if (!animated) {
                            pinView.view.translationY = spacing
                        } else {
                            // There is an existing animation running - cancel it
                            pendingAnimator?.cancel()

                            val animator = pinView.view.animate().setDuration(250).translationY(spacing)
                            animator.start()
                            // Kept so the next mode change can cancel it.
                            pendingAnimator = animator
                        }

                        // Toggle appearance
                        pinView.setVisible(true)
                    }
                    PaddingValues.NoPadding -> {
                        presenter.showState(r, false)
                        presenter.setVisible(true)

                        // Toggle appearance
                        pinView.setVisible(false)
                        // The cache is dropped while the pin is hidden.
                        pinView.cache.clear()
                    }
                }
            }
        }
    }

    companion object {
        /** Animates the route along [segments] on [host]. */
        @JvmStatic
        suspend fun animateSegments(renderer: RoutePolylineRenderer, host: GoogleMap, segments: List<Segment>) {
            // First point of the current primary polyline
            val startSegment = renderer.primaryPolyline?.run {
                points.firstOrNull()?.toGeoPoint()
            }

            // Nothing to animate when the route already begins at that point
            if (segments.isEmpty() || startSegment != null && startSegment.isSameLocation(segments.first().start)) {
                return
            }

            val startPoint = renderer.startPolyline?.run { points.firstOrNull() }

            val polylines = segments.segmentsFrom(startSegment)

            // Track frame data
            val interpolation = polylines.size - 1.0F
            var frame = 0.0F
            val start = TimeInstant(Instant.now())

            while (frame < interpolation) {
                // Linear interpolation along the current segment
                val index = frame.toInt()
                val origin = polylines[index]
                // The fraction runs from 0 to 1 between the segment's start and end.
                val fraction = (frame % 1).toDouble()
                val latitude = origin.start.latitude
                val longitude = origin.start.longitude
                val interim = GeoPoint(
                    (origin.end.latitude - latitude) * fraction + latitude,
                    (origin.end.longitude - longitude) * fraction + longitude,
                )
                val originPath = sequenceOf(Segment(origin.start, interim).end)

                // The frame stays below the last index, so index + 1 never exceeds the list size.
                val destinationPath = polylines.subList(index + 1, polylines.size)
                    .asSequence()
                    .map { it.end }

                var points = sequenceOf(originPath, destinationPath)
                    .flatten()
                    .map { LatLng(it.latitude, it.longitude) }
                if (startPoint != null) {
                    points += startPoint
                }
                val pointList = points.toList()

                // The old polyline is removed first, so only one stays on the map.
                renderer.primaryPolyline?.remove()
                val view = renderer.host.view
                val primaryPolyline = RoutePolyline.RoutePolylineFactory.createHighlighted(view.context, pointList)
                primaryPolyline.addTo(host)
                renderer.primaryPolyline = primaryPolyline

                renderer.secondaryPolyline?.remove()
                val secondaryPolyline = RoutePolyline.RoutePolylineFactory.createDefault(view.context, pointList)
                secondaryPolyline.addTo(host)
                renderer.secondaryPolyline = secondaryPolyline

                val secondaryDelay = TimeInstant(Instant.now()).durationSince(start).inWholeMilliseconds
                // The frame is tied to elapsed time, so the animation lasts about 4200 ms whatever
                // the segment count. At 2100 ms with 4.0 it is 2.0.
                frame = secondaryDelay / 4200.0F * interpolation
                awaitDelay(150L)
            }
        }
    }
}
