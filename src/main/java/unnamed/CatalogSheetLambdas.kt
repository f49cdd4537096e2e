package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogPage
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

// The catalog sheet's lost lambda classes (a case number and the sheet, as the first commit's CatalogSheet builds
// them), written from the switch classes that hold the same case for the sheet; each holds only the case the sheet uses.

/**
 * The pick on the map over the sheet, for the point it was opened for (SwitchFunction7 case 2): its confirm sends the
 * site for that point (the first commit's RouteFactory), which the catalog's LocationPickerMiddleware resolves and
 * CatalogFilter closes the modal on.
 */
class CatalogPageParamsFactory(val kind: Int, private val sheet: CatalogSheet) : (CatalogPage.Params) -> ModalViewHolder {
    override fun invoke(click: CatalogPage.Params): ModalViewHolder {
        val target = if (click.routePointType == RoutePointType.PICKUP) PickingState.Target.Pickup else PickingState.Target.Destination
        return PickOnMapViewHolder(sheet.modalViewContainer, PickingState.PickingContext(target, PickingState.ConfirmMode.Default), click.siteState) {
            RoutePoint.FromMap(sheet.rideContext, click.routePointType, it)
        }
    }
}

/** The other cities' transit hubs over the sheet, in its modal container (ActionHandler4 case 1). */
class CatalogPageStateFactory(val kind: Int, private val sheet: CatalogSheet) : (CatalogPage.State) -> ModalViewHolder {
    override fun invoke(state: CatalogPage.State): ModalViewHolder =
        OtherCitiesTransitHubsViewHolder(sheet.rideContext, sheet.modalViewContainer)
}

/**
 * The airport pickup over the sheet, in its modal container. Its case is in no file: the airport modal is the sheet's
 * one modal left for ContentPage.State, and it is built as the pickup sheet's and the error sheet's are (a guess).
 */
class ContentPageStateFactory(val kind: Int, private val sheet: CatalogSheet) : (ContentPage.State) -> ModalViewHolder {
    override fun invoke(state: ContentPage.State): ModalViewHolder =
        AirportPickupModal(RideScreen.Catalog(sheet.rideContext), sheet.activity, sheet.modalViewContainer, sheet.modalViewContainer)
}

/** The third modal key of the catalog sheet (see ContentPageStateFactory): the airport pickup's state. */
object ContentPage {
    typealias State = PickLocationState.AirportPickup
}

/**
 * The contents' elevation (DispatchFunction2 case 2): a raised content lifts the route points above it with their
 * background; a flat one has none. The sheet hands it to each content it stacks.
 */
class SheetCallback(val kind: Int, private val sheet: CatalogSheet) : (Float) -> Unit {
    override fun invoke(elevation: Float) {
        val view: View = sheet.routePointsContainer
        view.elevation = elevation
        // The check uses the value read back from the view.
        if (view.elevation == 0.0f) {
            view.background = null
        } else {
            view.setBackgroundResource(R.drawable.bg_route_points_container)
        }
    }
}

/** The first commit's StateFlows.select(holder, selector): the holder's select (its store's states through the selector). */
object StateFlows {
    fun <T> select(holder: StateBinder, selector: (AppState) -> T): Flow<T> = holder.select(selector)
}

/**
 * The first commit's TransformedFlow(flow, 0) in front of a key filter: the selected values without the nulls the
 * selector gives while there is nothing to select (as FavoriteCatalogView's FlowOperator(flow, 0)). flags is the
 * first commit's trailing 0; no caller passes another.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T : Any> TransformedFlow(flow: Flow<T?>, flags: Int): Flow<T> = flow.filterNotNull()

/**
 * The catalog's selection: the selected route point of the ride the home screen shows (the lambda captured no
 * sheet, so it reads the shown ride's catalog rather than the sheet's context; a guess), null with none.
 */
class SelectionStateSelector(val kind: Int) : (AppState) -> RoutePointState? {
    override fun invoke(state: AppState): RoutePointState? = state.getRideSnapshot()?.catalogState?.findSelectedRoutePoint()
}

/** The selection's key: which point is selected, so a new selection reaches the collector and its edits do not. */
class SelectionStateKey(val kind: Int) : (RoutePointState) -> Any? {
    override fun invoke(point: RoutePointState): Any? = point.type
}

/**
 * A newly selected point's cell takes the input focus, so what is typed goes into it (the cell asks for the keyboard
 * on its select, EditRoutePointCell.setSelected; a guess from the names, no file holds the body). A disabled cell
 * takes none: RoutePointReducer disables a point the user taps, so the focus lands on a point the catalog selects
 * (the destination as the catalog opens).
 */
class SelectionStateCollector(private val sheet: CatalogSheet) : FlowCollector<RoutePointState> {
    override suspend fun emit(value: RoutePointState) {
        sheet.routePointCells[value.type]?.editText?.requestFocus()
    }
}
