package unnamed

import com.ixratia.app.obj.ServiceOffers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.builtins.ListSerializer

/**
 * Fetches service offers for a pickup point and starts loading every offered service image before
 * the offers reach completion.
 */
public class ServicesInteractor(
    private val scope: CoroutineScope,
    private val v8Api: V8Api,
    private val imageLoader: ImageLoaderHolder?,
) {
    /**
     * Starts as an already completed job, so the first call has no earlier request to replace.
     */
    var loadServicesJob: Job = EmptyJob
        private set

    public fun loadServices(
        serviceId: String?,
        startPoint: GeoPoint,
        stops: List<GeoPoint>?,
        destination: GeoPoint?,
        pickupAt: TimeInstant?,
        pickupAtLocal: ArrivalTime?,
        preferredPaymentMethodId: String?,
        paymentType: String?,
        journeyDuration: Int?,
        callback: ((kotlin.Result<ServiceOffers>) -> Unit)?,
    ) {
        // The previous request is tracked through the job property so a new one replaces it.
        JobReference(this::loadServicesJob).replace { scope.launchReporting(callback) {
            // The stops travel as one JSON string; a null list stays null rather than becoming an
            // empty array.
            val serializedStops = stops?.let {
                Formats.json.encodeToString(ListSerializer(GeoPoint.serializer()), it)
            }
            v8Api.getServices(
                startPoint,
                serviceId,
                destination,
                serializedStops,
                preferredPaymentMethodId,
                paymentType,
                pickupAt,
                pickupAtLocal,
                journeyDuration,
            ).also { offers ->
                // Warm up the image cache for every service image.
                val loader = imageLoader ?: return@also
                for (offer in offers.services) {
                    // Services without an image list are skipped.
                    val images = offer.service.images ?: continue
                    for (image in images) {
                        // Fetch results are ignored.
                        loader.imageLoader.load(null, image.url.resolve()).fetch()
                    }
                }
            }
        } }
    }
}
