/*
 * Runs RealImageLoaderJobContinuation as an async job on the immediate main dispatcher, hands the
 * Deferred on before awaiting, then suspends until it finishes and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public class RealImageLoaderExecuteContinuation(private val loader: RealImageLoader,
                                                private val request: gV0) {
    public suspend operator fun invoke(this_: CoroutineScope): Any? {
        val launched = this_.async(Dispatchers.Main.immediate) {
            RealImageLoaderJobContinuation(loader, request).invoke()
        };
        aux.Z((request.Z as p23).a()).C(launched);
        return launched.await();
    }
}
