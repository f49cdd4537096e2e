package unnamed

import kotlinx.serialization.builtins.ListSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends only the route fields that belong to the given variant. Keys the variant lacks are left
 * out of the body, while a null field of the variant is sent as JSON null.
 */
suspend fun changeRouteCoroutine(
    orderActions: OrderInteractor,
    route: RouteChange,
    orderId: String,
): Any? {
    // The JSON object is built by hand. Each field value is encoded separately with
    // JsonElementConverters.converter, and stops are encoded as a list of GeoPoint.
    val json = buildString {
        append("{")
        when (route) {
            is RouteChange.Full -> {
                // Only entries that are not last end with ", ". When a field is added or
                // reordered, the separators must move with it or the body is not valid JSON.
                append("\"pickup\":${route.pickup?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}, ")
                append("\"dropoff\":${route.dropoff?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}, ")
                append("\"stops\":${route.stops?.let { JsonElementConverters.converter.encodeToString(ListSerializer(GeoPoint.serializer()), it) } ?: "null"}")
            }
            is RouteChange.PickupAndDropoff -> {
                append("\"pickup\":${route.pickup?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}, ")
                append("\"dropoff\":${route.dropoff?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}")
            }
            is RouteChange.PickupAndStops -> {
                append("\"pickup\":${route.pickup?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}, ")
                append("\"stops\":${route.stops?.let { JsonElementConverters.converter.encodeToString(ListSerializer(GeoPoint.serializer()), it) } ?: "null"}")
            }
            is RouteChange.DropoffAndStops -> {
                append("\"dropoff\":${route.dropoff?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}, ")
                append("\"stops\":${route.stops?.let { JsonElementConverters.converter.encodeToString(ListSerializer(GeoPoint.serializer()), it) } ?: "null"}")
            }
            is RouteChange.PickupOnly -> {
                append("\"pickup\":${route.pickup?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}")
            }
            is RouteChange.DropoffOnly -> {
                append("\"dropoff\":${route.dropoff?.let { JsonElementConverters.converter.encodeToString(GeoPoint.serializer(), it) } ?: "null"}")
            }
            is RouteChange.StopsOnly -> {
                append("\"stops\":${route.stops?.let { JsonElementConverters.converter.encodeToString(ListSerializer(GeoPoint.serializer()), it) } ?: "null"}")
            }
        }
        append("}")
    }
    val body = json.toRequestBody("application/json".toMediaType())
    // Returns whatever updateOrderDetails returns, untyped.
    return orderActions.passengerApi.updateOrderDetails(orderId, body)
}
