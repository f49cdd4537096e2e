package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView

/**
 * Moves the Google watermark and copyrights views inside a [MapView] according to the map padding.
 */
class GoogleWatermarkPlacer(
    private val mapView: MapView,
    initialMapPadding: Rect = Rect(),
    // When set, the bottom map padding is added to the vertical translation
    private val showCopyrights: Boolean = true,
) {

    var watermarkView: View? = null
        private set
    private var copyrightsView: View? = null

    var watermarkRatio: Float = 0.0f

    private val placeCopyrights = true

    private val watermarkTag = "GoogleWatermark"

    private val copyrightsTag = "GoogleCopyrights"

    val verticalOffset = 0.005f

    private var mapPadding: Rect = Rect()

    init {
        // updates padding, if non-null watermark views are met then updates their position
        if (watermarkView == null || mapPadding != initialMapPadding) {
            mapPadding = initialMapPadding
            updateWatermarkPlacement()
        }
    }

    fun updateWatermarkPlacement() {
        if (watermarkView == null) {
            val foundView = mapView.findViewWithTag<View?>(watermarkTag)
            if (foundView != null) {
                val group = foundView.parent as? ViewGroup
                if (group != null) {
                    // Clipping is disabled so translated views stay visible outside the parent's
                    // bounds.
                    group.clipChildren = false
                    group.clipToPadding = false
                } else {
                    Logger.log(
                        message = "updateWatermarkPlacement requested but has no parent as ViewGroup"
                    )
                }
            }
            watermarkView = foundView
            if (placeCopyrights) {
                copyrightsView = mapView.findViewWithTag(copyrightsTag)
            }
        }

        val watermarkView = watermarkView
        if (watermarkView != null) {
            // Example: bottom padding 120 and ratio 0 give translationY 120f, or 0f without
            // showCopyrights; left padding 30 gives translationX -30f.
            val top = (watermarkRatio + if (showCopyrights) mapPadding.bottom else 0)
            watermarkView.translationY = top
            watermarkView.translationX = -mapPadding.left.toFloat()
            val copyrightsView = copyrightsView
            if (copyrightsView != null) {
                copyrightsView.translationY = top
                copyrightsView.translationX = mapPadding.right.toFloat()
                // Returning here skips the log, which runs when either view is missing.
                return
            }
        }
        Logger.log(message = "updateWatermarkPlacement requested but view does not exist at this moment")
    }

}
