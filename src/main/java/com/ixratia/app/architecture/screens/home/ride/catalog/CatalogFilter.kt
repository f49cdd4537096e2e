/*
 * Clears the pick-on-map state when an EmptyContextHolder or RoutePoint.FromMap action arrives and
 * otherwise returns it unchanged.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState.PickOnMap
import unnamed.ActionReducer
import unnamed.EmptyContextHolder
import unnamed.RoutePoint
import unnamed.ScreenContract

/** The catalog's pick-on-map modal (CatalogReducer2 hands it its PickOnMap state). */
object CatalogFilter : ActionReducer<ScreenContract, PickOnMap?> {

  override fun reduce(action: ScreenContract, state: PickOnMap?): PickOnMap? {
    // A null state stays null whatever the action, so this reducer never opens the modal.
    return state?.let {
      when (action) {
        EmptyContextHolder, is RoutePoint.FromMap -> null
        else -> it
      }
    }
  }
}
