/*
 * Suspends until cancelled, because the continuation is never resumed. It calls onStart, installs
 * a GuardedDispatcher on the holder and registers SessionCancelHandler to close the session on
 * cancellation.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class StartInputSessionCoroutine(private val owner: InputSessionOwner) {
    suspend fun run(session: SessionCache): Nothing {
        suspendCancellableCoroutine<Nothing> { d ->
            val k = owner.holder
            val s = k.scope
            s.onStart()
            val k1 = GuardedDispatcher(k, s)
            k.dispatcher.set(k1)
            d.invokeOnCancellation(SessionCancelHandler(session, owner))
        }
    }
}
