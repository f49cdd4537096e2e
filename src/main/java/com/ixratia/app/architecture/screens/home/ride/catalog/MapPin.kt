/*
 * Pairs each map pin kind with its drawable; toString gives Pickup for the pickup pin and Point
 * for the drop-off pin.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import androidx.annotation.DrawableRes
import com.ixratia.wheely.R

sealed class MapPin(@DrawableRes val iconRes: Int) {
  data object PickupPin : MapPin(R.drawable.pin_pickup_m) {
    override fun toString() = "Pickup"
  }

  data object DropoffPin : MapPin(R.drawable.pin_dropoff_m) {
    override fun toString() = "Point"
  }
}
