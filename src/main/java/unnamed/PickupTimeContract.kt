// Written from its callers: RoutePointAction, CatalogRouteAction.UpdateAndClose, RideCatalogNavigation (implementers),
// RoutePointReducer and RideCatalogReducer2 (the route reducer takes exactly these actions).
package unnamed

/**
 * An action on the catalog's route points, raised for one ride (its context): the catalog reducer hands these, and
 * only these, to the route point reducer.
 */
interface PickupTimeContract : ScreenContract, Action2
