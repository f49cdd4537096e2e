package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of CatalogSheet: the first commit's lines that name types no file holds, moved out of
// src/main/java/.../catalog/CatalogSheet.kt so that the sheet builds without them. Each goes back into
// CatalogSheet's init where its comment says once what it names compiles.

// Members (with their lost factories; nothing in the file reads them):
//     val catalogPageParams = LifecycleLazy<CatalogPage.Params>(lifecycle, CatalogPageParamsFactory(2, this))
//     val catalogPageState = LifecycleLazy<CatalogPage.State>(lifecycle, CatalogPageStateFactory(1, this))
//     val contentPageState = LifecycleLazy<ContentPage.State>(lifecycle, ContentPageStateFactory(2, this))
//     val sheetCallback = SheetCallback(2, this)

// In init, last: the selection's observer (SelectionStateSelector, SelectionStateKey and
// SelectionStateCollector are lost, and no pending switch class holds their bodies: what it observes and does is
// in no file).
//     observe(
//         TransformedFlow(StateFlows.select(this, SelectionStateSelector(0)), 0)
//             .distinctUntilChangedBy(SelectionStateKey(1)),
//         SelectionStateCollector(this)
//     )
