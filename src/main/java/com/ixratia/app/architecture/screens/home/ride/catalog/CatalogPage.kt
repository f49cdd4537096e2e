package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.MapMarkerAction

/**
 * The keys of the catalog sheet's modals as the first commit names them, joined to the build's modal states: the
 * first commit's CatalogReducer reduces a CatalogPage.State, the build's CatalogReducer the OtherCitiesTransitHubs
 * modal, and ActionHandler4 case 1 (the sheet's CatalogPageStateFactory(1)) builds its view from that state;
 * SwitchFunction7 case 2 (CatalogPageParamsFactory(2)) builds the pick on the map from a CatalogMarkerClick, the
 * PickOnMap modal's initialState.
 */
object CatalogPage {
    typealias State = PickLocationState.OtherCitiesTransitHubs

    typealias Params = MapMarkerAction.CatalogMarkerClick
}
