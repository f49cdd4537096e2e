package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogState.PickOnMapState
import unnamed.EmptyContextHolder
import unnamed.Reducer
import unnamed.RoutePoint
import unnamed.ScreenContract

object CatalogFilter : ActionReducer<ScreenContract, PickOnMapState?> {

  /**
   * A null state stays null; EmptyContextHolder or a point picked from the map clears any existing
   * state.
   */
  override fun reduce(action: ScreenContract, state: PickOnMapState?): PickOnMapState? {
    return state?.let {
      when (action) {
        EmptyContextHolder, is RoutePoint.FromMap -> null
        else -> it
      }
    }
  }
}
