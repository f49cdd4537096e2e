/*
 * Packs two unrelated callbacks into one class, switched on kind. Kind 0 turns a draw-cache scope
 * into a draw block that renders the target shape's outline with the given options. Every other
 * kind handles a completion cause for a ListenableWorker and its WorkFuture.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import kotlin.jvm.internal.Lambda

// Shared body of two one-argument lambdas, selected by kind
class StopWorkerCallback(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as DrawCacheScope
                val size = scope.cacheParams.size
                val layoutDirection = scope.cacheParams.layoutDirection
                val outline = (target as OutlineShape).createOutline(size, layoutDirection, scope)
                val command = OutlineDrawCommand(outline, extra as OutlineDrawing.Options)
                return scope.withDrawBlock(DrawBlock(command))
            }
            else -> {
                // The cause may be null. The worker is told to stop, with the exception's reason,
                // only for a WorkerStoppedException, but the future is cancelled in every case.
                val cause = arg as Throwable?
                if (cause is WorkerStoppedException) {
                    val reason = cause.reason
                    (target as ListenableWorker).stop(reason)
                }
                (extra as WorkFuture).cancel(false)
                return Unit
            }
        }
    }
}
