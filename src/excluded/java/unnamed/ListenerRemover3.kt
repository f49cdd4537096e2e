/*
 * Handler of an optional Throwable that removes listener from owner.waiting while holding
 * owner.lock. The throwable itself is ignored.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Lambda

internal class ListenerRemover3(
    private val owner: PendingBuffers,
    private val listener: CancellableContinuation<*>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        synchronized(owner.lock) { owner.waiting.remove(listener) }
    }
}
