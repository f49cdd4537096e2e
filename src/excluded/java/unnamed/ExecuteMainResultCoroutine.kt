/*
 * Builds an InterceptorChain at index 0 with the request as both current and initial request, and
 * returns what proceed gives.
 */
package unnamed

import android.graphics.Bitmap

suspend fun executeMainResult(request: ImageRequest, config: Fetcher, context: Size2, listener: RequestListener, inputBitmap: Bitmap?): Any {

    // Runs the request through the chain of all registered interceptors.

    val interceptor: List<Interceptor> = config.interceptors
    // The chain gets only whether an input bitmap exists, not the bitmap itself.
    val bitmap = if (inputBitmap != null) true else false
    return InterceptorChain(
        request,
        interceptor,
        0,
        request,
        context,
        listener,
        bitmap
    ).proceed(request)

}
