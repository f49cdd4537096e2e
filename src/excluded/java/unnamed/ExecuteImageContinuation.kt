/*
 * Suspendable callable that ignores its scope and returns RealImageLoader.L(loader, request, 1).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ExecuteImageContinuation(private val loader: RealImageLoader, private val request: ImageRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = RealImageLoader.L(loader, request, 1)
}
