/*
 * Runs when the session coroutine is cancelled. Under the session lock it marks the session
 * closed, notifies each listener still reachable and clears the list. It then calls onFinish on
 * the owner's scope outside the lock.
 */
package unnamed

import java.lang.ref.WeakReference

class SessionCancelHandler(
    private val session: SessionCache,
    private val owner: InputSessionOwner
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        synchronized(this.session.lock) {
            this.session.isClosed = true
            val yv = this.session.listeners
            val i = yv.size
            if (i > 0) {
                val os = yv.elements
                var i1 = 0
                do {
                    // Listeners already garbage collected give null and are skipped.
                    val pa =
                        (os[i1] as WeakReference<*>).get() as SessionListener?
                    pa?.onSessionClosed()
                    ++i1
                } while (i1 < i)
            }

            this.session.listeners.clear()
        }
        this.owner.holder.scope.onFinish()
    }
}
