/*
 * Suspend lambda that geocodes a GeoPoint through the geocoder's api, passing
 * ZoneFeatures.ZONES_LIST with it. invoke creates a fresh instance, storing the point in scope,
 * and runs it. label drives the state machine: state 0 starts geocode, and state 1 returns the
 * value delivered on resume.
 */
package unnamed

@DebugMetadata(
    f = "GeocoderInteractor.kt",
    l = [49],
    m = "invokeSuspend",
    c = "com.ixratia.app.architecture.geocoding.GeocoderInteractor\$geocoder\$1",
)
internal class GeocoderSuspendLambda(
    private val geocoder: GeocoderInteractor,
    completion: Continuation2<*>?,
) : SuspendLambda(2, completion), TwoArgFunction<GeoPoint?, Continuation2<Point?>?, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(geoPoint: GeoPoint?, p2: Continuation2<Point?>?): Any? {
        return (create(geoPoint, p2) as GeocoderSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
        val v = GeocoderSuspendLambda(geocoder, completion)
        v.scope = value
        return v
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (label) {
            0 -> {
                MiscUtils2.throwOnFailure(`$result`)

                val position = scope as GeoPoint?

                val geocoderApi = geocoder.api
                val airports = ZoneFeatures.ZONES_LIST
                // label is set before the call, so a resume after suspension enters state 1
                // instead of repeating the request.
                label = 1
                // The returned value is either the result or a suspension marker.
                return geocoderApi.geocode(position, airports, this)
            }
            1 -> {
                // A failed geocode result is rethrown here rather than returned as a value.
                MiscUtils2.throwOnFailure(`$result`)
                return `$result`
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
