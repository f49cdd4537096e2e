/*
 * Fixed map styling values: accuracy circle colors, default zoom, the location icon and vehicle
 * marker sizes.
 */
package unnamed

import com.ixratia.wheely.R

object MapConstants {
  /**
   * These are resource ids, not resolved colors.
   */
  @JvmField
  val accuracyFillColor: Int = R.color.location_accuracy_fill

  @JvmField
  val accuracyStrokeColor: Int = R.color.location_accuracy_stroke

  @JvmField
  val defaultZoom: Double = 13.5

  @JvmField
  val myLocationIcon: Int = R.drawable.ic_my_location

  @JvmField
  val vehicleMarkerSize: Float = 30.0f

  @JvmField
  val nearestVehicleMarkerSize: Float = 30.0f
}
