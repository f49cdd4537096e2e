package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import unnamed.Reducer
import unnamed.State

internal object CatalogReducer : ActionReducer<CatalogAction, CatalogPage.State> {
    override fun reduce(action: CatalogAction, state: CatalogPage.State?, rootState: State): CatalogPage.State? {
        return Reducer.ReducerHelper.reduce(this, action, state)
    }

    /**
     * CatalogEvent and any RoutePointUpdate reset the catalog state to null. Every other action
     * returns the state unchanged.
     */
    override fun invoke(action: CatalogAction, state: CatalogPage.State? ): CatalogPage.State? {
        return when (action) {
            CatalogEvent,
            is RoutePointActions.RoutePointUpdate -> {
                null
            }
            else -> {
                state
            }
        }
    }
}
