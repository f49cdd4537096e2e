package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ErrandServicesInteractor(
    private val scope: VX,
    private val api: ChatService,
    private val imageLoader: ImageLoader
) {
    /**
     * Starts as TaskJob.NONE and is replaced through the holder passed to each launch.
     */
    private var loadErrandServicesJob: Job = TaskJob.NONE

    fun loadErrandServices(
        position: GeoPoint,
        destination: RoutePoint?,
        waypoints: String?,
        serviceFilter: String?,
        pickup: TimeInstant?,
        requestedArrivalTime: ArrivalTime?,
        callback: (Result<ErrandServiceOffersResponse>) -> Unit
    ) {
        scope.launchWithStrategy(
            callback,
            JobHolder2(::loadErrandServicesJob)
        ) {
            // The block yields this response only after the preload loop below has run.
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
                // Preloading runs on the IO dispatcher; a null delivery list preloads nothing.
                for (delivery in response.delivery.orEmpty()) {
                    // A delivery without an icon still passes a null URL to the loader.
                    val nodeController = imageLoader.load(null, delivery.icon?.resolveUrl())
                    nodeController.fetch(FetchMode.DEFAULT)

                    // A null image list skips only that delivery's images.
                    for (image in delivery.images.orEmpty()) {
                        imageLoader.load(null, image.url.resolveUrl()).fetch(FetchMode.DEFAULT)
                    }
                }
            }

            /* return the result */
            response
        }
    }
}
