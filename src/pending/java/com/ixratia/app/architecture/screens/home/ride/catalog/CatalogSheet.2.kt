package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of CatalogSheet: the first commit's lines that name types no file holds, moved out of
// src/main/java/.../catalog/CatalogSheet.kt so that the sheet builds without them. Each goes back into
// CatalogSheet's init where its comment says once what it names compiles.

// Members (with their lost factories; nothing in the file reads them):
//     val catalogPageParams = LifecycleLazy<CatalogPage.Params>(lifecycle, CatalogPageParamsFactory(2, this))
//     val catalogPageState = LifecycleLazy<CatalogPage.State>(lifecycle, CatalogPageStateFactory(1, this))
//     val contentPageState = LifecycleLazy<ContentPage.State>(lifecycle, ContentPageStateFactory(2, this))
//     val sheetCallback = SheetCallback(2, this)

// In init, the catalog state's collector (CatalogFocusCollector, pending) binds the modal holders besides
// the focus, otherCitiesHolder and airportPickupHolder, which are in: pickOnMapHolder (PickOnMap's
// initialState, which the catalog's pick on map sets; its screen, PickOnMapViewHolder, is lost: SwitchFunction7.2
// case 2 builds it).
//     catalogScreen.pickOnMapHolder.bind((modalState as? PickLocationState.PickOnMap)?.initialState)

// In init, last: the selection's observer (SelectionStateSelector, SelectionStateKey and
// SelectionStateCollector are lost).
//     observe(
//         TransformedFlow(StateFlows.select(this, SelectionStateSelector(0)), 0)
//             .distinctUntilChangedBy(SelectionStateKey(1)),
//         SelectionStateCollector(this)
//     )
