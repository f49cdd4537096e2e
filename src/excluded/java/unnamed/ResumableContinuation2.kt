/*
 * Uses an atomic decision flag to record whether a result arrives before or after suspension, so
 * that a result is accepted only once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class ResumableContinuation2<T>(
    continuation: cY<T>,
    context: jZ
) : Lg2<T>(continuation, context) {
    @Volatile
    private var `_decision$volatile` = UNDECIDED

    override fun j(o: Any?) {
        l(o)
    }

    override fun l(o: Any?) {
        // A failed compareAndSet means another thread changed the flag, so the loop reads it
        // again. If the flag is SUSPENDED, o is handed on through Qd0.r; a second resume throws.
        while (true) {
            when (decisionUpdater.get(this)) {
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, RESUMED)) return
                SUSPENDED -> {
                    Qd0.r(ng1.h(B), P14.g(o))
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    companion object {
        @JvmField
        val decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(
            ResumableContinuation2::class.java, "_decision\$volatile"
        )
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2
    }
}
