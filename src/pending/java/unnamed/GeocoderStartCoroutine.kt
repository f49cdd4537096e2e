/*
 * Drains a request channel as a flow, debounces it by the channel's timeout and geocodes only the
 * requests that survive. Each result goes to the callback paired with its request. The collector
 * holds the same channel to reach its geocoder.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow

internal class GeocoderStartCoroutine(private val source: RequestChannel<PaymentDetailsSupplier>) {
    suspend fun run(scope: CoroutineScope) {
        // Debounce drops a request when another arrives within timeoutMillis, so with 300 ms only
        // the last of a burst is geocoded. run suspends until the flow ends.
        source.buffer.receiveAsFlow()
            .debounce(source.timeoutMillis)
            .collect(GeocoderStartCollector(scope, source))
    }

    private class GeocoderStartCollector(
        private val scope: CoroutineScope,
        private val source: RequestChannel<PaymentDetailsSupplier>,
    ) : FlowCollector<Pair<PaymentDetailsSupplier, (RequestChannel.Result<PaymentDetailsSupplier>) -> Unit>> {

        override suspend fun emit(value: Pair<PaymentDetailsSupplier, (RequestChannel.Result<PaymentDetailsSupplier>) -> Unit>) {
            val (request, callback) = value
            // runCatching keeps a geocoder failure from ending collection, and the failure reaches
            // the callback inside the result.
            val result = runCatching { source.geocoder(request.toQuery()) }
            // A cancelled lookup is not reported to the callback
            if (result.exceptionOrNull() !is CancellationException) {
                callback(RequestChannel.Result(request, result))
            }
        }
    }
}
