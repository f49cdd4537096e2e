// The rest of RideDetailsScreen, which waits for names in no file: the rating modal over the details (its factory,
// the pending RateJourneyBottomSheet, was lost here: the first commit's host had only the container), the screen's
// middleware with its repository and the receipt and invoice downloaders (RideDetailsMiddleware,
// RideDetailsRepository, DocumentDownloader, ComponentDelegate), and SectionController over RideEventRouter
// (CurrencyFormatter, DependencyFactory). When they come in, these lines go back into RideDetailsScreen.
package unnamed

import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

internal class RideDetailsScreen {
        private val sectionController = SectionController(
            RideEventRouter(PriceFormatter(), SiteFormatterHolder().also { it.context = context }),
        )

        private val modalFlow = ModalContentHost<RateStateSource.RateStateHolder>(scope) { modalViewContainer }

        private val api: ApiComponent by ComponentDelegate(this)

        init {
            // Every rideDetailsModal value from the state is passed to the modal host, which uses
            // modalViewContainer.
            bindState(this, { state -> state.rideDetailsModal }, { modal -> modalFlow.show(modal) })

            val sessionStorage: SessionStorage = run {
                val kClass = SessionStorage::class
                val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
                    DependencyKey.ByType(typeOf<SessionStorage>())
                } else {
                    DependencyKey.ByClass(kClass)
                }
                component.resolve(key).get() as SessionStorage
            }
            // The receipt and invoice downloaders differ in HTTP client, folder name and file
            // name.
            val repository = RideDetailsRepository(dispatchers, api.passengerV1Api.value, sessionStorage)
            val receiptDownloader = DocumentDownloader(api.apiV8.value, context, "receipts", "receipt.pdf")
            val invoiceDownloader = DocumentDownloader(api.httpClient.value, context, "invoice", "invoice.pdf")
            val middleware = RideDetailsMiddleware(repository, listener, receiptDownloader, invoiceDownloader)
            val dispatcher = StateBinder.dispatcher()
            // Registration runs in a coroutine launched in scope, so it may not have finished when
            // the constructor returns.
            scope.launch { dispatcher.register(middleware) }
        }
}

// The texts of an order's details, for RideDetailsStateMapper's order path (in RideDetailsStateMapper.2.kt); it goes
// back beside historyMapper with that path.
internal class RideDetailsScreen {
        /** The texts of an order's details (RideDetailsStateMapper's order path). */
        internal val orderMapper = DeliveryPriceFormatter(context, siteFormatter)
}
