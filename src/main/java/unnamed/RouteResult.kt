// Written from its callers: ShareOrderKeyInteractor.checkOrderDetails, InAppUpdateOrderHandler, ResultHandler4.
package unnamed

/**
 * What checking a shared order's key gives: the route's ends with the decrypted key, or Failure when
 * the key can't be read here (another device's order) or the order has no pickup.
 */
sealed class RouteResult {
    class Success(
        @JvmField val pickup: Place.GeoPoint,
        @JvmField val dropoff: Place.GeoPoint?,
        @JvmField val key: ByteArray,
    ) : RouteResult()

    object Failure : RouteResult()
}
