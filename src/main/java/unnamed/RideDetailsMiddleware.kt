// Written from its callers: RideDetailsScreen (builds the middleware with the repository, its listener and the
// receipt and invoice downloaders, and registers it with the app store through StateBinder.dispatcher() in its
// scope) and the actions the screen's taps send (RideDetailsAction). What a tap leads to follows the first commit's
// click listeners of the screen (pending for their other cases): ClickRouter case 2 and ClickHandler16 (the rate
// modal over the details, for a rating or its change: OrderHistoryReducer opens it on RateOrderActions.OrderLoaded),
// ClickDispatcher6 sends the rebook (TripAction.RequestRebook) itself; the fare's and the terms' pages open from ClickHandler5 and
// JourneyClickListener, which the screen sets; a deleted ride goes through OrderAction.Delete.
// Guesses: the receipt opens in the web view, a downloaded document opens in a PDF viewer. No file of the first
// commit holds the middleware, its repository or its downloaders.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** What the ride details screen's taps do. */
class RideDetailsMiddleware(
    private val repository: RideDetailsRepository,
    private val listener: OrderContext?,
    private val receiptDownloader: DocumentDownloader,
    private val invoiceDownloader: DocumentDownloader,
) : ReduxComponent<Action, AppState>() {

    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            // The rating of a ride that has none yet, and the change of an editable one, open the rate modal.
            is RideDetailsAction.Rate -> action.rideData.order?.let {
                dispatch(RateOrderActions.OrderLoaded(it, RateJourneyMode.DEFAULT))
            }
            is RideDetailsAction.EditRating -> action.rideData.order?.let {
                dispatch(RateOrderActions.OrderLoaded(it, RateJourneyMode.EDIT_RATING))
            }
            is RideDetailsAction.OpenReceipt -> action.rideData.receipt.htmlUrl?.resolve()?.let { url ->
                dispatch(CommentFactory.createWebViewAction(url = url, actionButton = SupportTopic2.RideDetailsReceipt))
            }
            is RideDetailsAction.DownloadReceipt -> action.url?.let { receiptDownloader.open(it) }
            is RideDetailsAction.DownloadTaxInvoice -> action.url?.let { invoiceDownloader.open(it) }
            RideDetailsAction.ContactCustomerSupport ->
                dispatch(UiAction.ContactSupport(NavigationEvent3.HistoryRideDetails))
            // The ride is deleted as the orders' own Delete does it (OrderActionReducer2).
            is RideDetailsAction.DeleteRide -> dispatch(OrderAction.Delete(action.rideData.orderId))
            // The ride's transactions (asked for as the screen opens and by its retry): loading, then their rows or
            // the failure.
            is TripAction.PrepareTransactionInfo -> {
                val orderId = if (listener == null) state.getOrderHistory()?.orderId else state.getTrackingState(listener)?.orderId
                orderId?.let { loadTransactions(it) }
            }
            else -> Unit
        }
        return false
    }

    /** Loads the payments of the ride [orderId] from the passenger API. */
    private fun loadTransactions(orderId: String) {
        dispatch(TripAction.LoadingHistory(listener))
        AppCoroutineScope.launch {
            runCatching { repository.api.value.fetchOrderPayments(orderId).payments }
                .onSuccess { dispatch(TripAction.TransactionHistoryLoaded(listener, it)) }
                .onFailure {
                    Logger.error(it, "Fail to load the payments of $orderId")
                    dispatch(TripAction.TransactionHistoryFailed(listener))
                }
        }
    }

    /** Downloads the document at [url] and hands it to a viewer. */
    private fun DocumentDownloader.open(url: String) {
        AppCoroutineScope.launch {
            runCatching { download(url) }
                .onSuccess { startViewer(it) }
                .onFailure { Logger.error(it, "Fail to download $url") }
        }
    }
}

/** The ride's data on the passenger API (RideDetailsScreen builds it for the middleware; no tap asks it anything yet). */
class RideDetailsRepository(val api: Lazy<ApiService>)

/**
 * Downloads a ride's document (its receipt, its tax invoice) with [client] into the app's files under [folder] as
 * [fileName] (the app's FileProvider shares its files), a new download replacing the last.
 */
class DocumentDownloader(
    private val client: Lazy<OkHttpClient>,
    private val context: Context,
    private val folder: String,
    private val fileName: String,
) {
    /** The downloaded document, as the FileProvider's uri of its file. */
    suspend fun download(url: String): Uri = withContext(Dispatchers.IO) {
        val file = File(File(context.filesDir, folder).apply { mkdirs() }, fileName)
        client.value.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        FileProvider.getUriForFile(context, "com.ixratia.wheely.provider.FileProvider", file)
    }

    /** Opens the document in the viewer the user picks. */
    fun startViewer(uri: Uri) {
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(view, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Registers a screen's middleware with the app store (StateBinder.dispatcher()). */
class MiddlewareDispatcher(private val store: ReduxStore<AppState, Action>) {
    /** Keeps [middleware] registered for every action until the calling coroutine ends (its screen's scope). */
    suspend fun register(middleware: Middleware) {
        val entry: MiddlewareEntry = Action::class to middleware
        middleware.attach(store)
        store.middlewares.add(entry)
        try {
            awaitCancellation()
        } finally {
            store.middlewares.remove(entry)
            middleware.detach()
        }
    }
}

fun StateBinder.DEFAULT.dispatcher(): MiddlewareDispatcher = MiddlewareDispatcher(appStore())

/** The rating modal open over the History modal's ride details. */
val AppState.rideDetailsModal: RateStateSource.RateStateHolder?
    get() = getOrderHistory()?.modalState as? RateStateSource.RateStateHolder
