/*
 * Fetches errand service offers from the API and makes the image loader fetch each offer's icon
 * and images before the block ends with the response. The work runs through
 * scope.launchWithStrategy with the caller's callback and a JobReference to the single job field,
 * so every call uses that one field.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ErrandServicesInteractor(
    private val scope: CoroutineScope,
    private val api: V8Api,
    private val imageLoader: ImageLoader
) {
    /**
     * Starts as EmptyJob and is replaced through the holder passed to each launch.
     */
    private var loadErrandServicesJob: Job = EmptyJob

    fun loadErrandServices(
        position: GeoPoint,
        destination: RoutePoint?,
        waypoints: String?,
        serviceFilter: String?,
        pickup: TimeInstant?,
        requestedArrivalTime: ArrivalTime?,
        callback: (kotlin.Result<ErrandServiceOffersResponse>) -> Unit
    ) {
        scope.launchWithStrategy(
            callback,
            JobReference(::loadErrandServicesJob)
        ) {
            val response = api.getErrandServices(
                position,
                destination,
                waypoints,
                serviceFilter,
                pickup,
                requestedArrivalTime
            )

            /* preload the service icons and images */
            withContext(Dispatchers.IO) {
                // The deliveries are fetched on the IO dispatcher, and a null delivery list counts
                // as empty.
                for (delivery in response.delivery.orEmpty()) {
                    // When a delivery has no icon, load is given a null source, and that request
                    // is still fetched.
                    val nodeController = imageLoader.load(null, delivery.icon?.resolve())
                    nodeController.fetch()

                    for (image in delivery.images.orEmpty()) {
                        imageLoader.load(null, image.url.resolve()).fetch()
                    }
                }
            }

            /* return the result */
            response
        }
    }
}
