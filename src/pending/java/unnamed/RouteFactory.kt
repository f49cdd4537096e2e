/*
 * Turns a rebook direction into a from-map route point, using the held ride context, the catalog's
 * route point type and the normalized direction.
 */
package unnamed

class RouteFactory(
    val rideContext: OrderContext,
    val catalogDataValue: CatalogDataHolder.CatalogDataValue
) : RouteSiteProvider {

    override fun createRouteSite(siteTarget: RebookDirection): Action =
        RoutePoint.FromMap(rideContext, catalogDataValue.routePointType, siteTarget.normalized())

    override fun getContextHolder(): EmptyContextHolder =
        EmptyContextHolder
}
