package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of CatalogSheet: the first commit's lines that name types no file holds, moved out of
// src/main/java/.../catalog/CatalogSheet.kt so that the sheet builds without them. Each goes back into
// CatalogSheet's init where its comment says once what it names compiles.

// Members (with their lost factories; nothing in the file reads them):
//     val catalogPageParams = LifecycleLazy<CatalogPage.Params>(lifecycle, CatalogPageParamsFactory(2, this))
//     val catalogPageState = LifecycleLazy<CatalogPage.State>(lifecycle, CatalogPageStateFactory(1, this))
//     val contentPageState = LifecycleLazy<ContentPage.State>(lifecycle, ContentPageStateFactory(2, this))
//     val sheetCallback = SheetCallback(2, this)

// In init, the catalog state's collector (CatalogFocusCollector, pending) binds the airport pickup's holder besides
// the focus and the other holders, which are in (otherCitiesHolder; pickOnMapHolder, whose bind is ModalContentHost's
// show): airportPickupHolder (PickLocationState.AirportPickup, which the catalog's airport button sets; its modal,
// AirportPickupModal, is pending: LocationPickerSubscriber, LocationRepository, SuggestionRepository and
// KeyboardHelpers are in no file).
//     catalogScreen.airportPickupHolder.bind(modalState as? PickLocationState.AirportPickup)

// In init, last: the selection's observer (SelectionStateSelector, SelectionStateKey and
// SelectionStateCollector are lost, and no pending switch class holds their bodies: what it observes and does is
// in no file).
//     observe(
//         TransformedFlow(StateFlows.select(this, SelectionStateSelector(0)), 0)
//             .distinctUntilChangedBy(SelectionStateKey(1)),
//         SelectionStateCollector(this)
//     )
