/*
 * Coordinates interrupting the thread that created the object with that thread finishing its work,
 * using an int state changed only by CAS. e interrupts the thread only while it is still working.
 * f marks the work finished and disposes b, or waits for an interrupt already under way and then
 * clears the flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// States: 0 = working, 1 = finished, 2 = interrupting, 3 = interrupted
class CL2 : m31() {

    @Volatile
    private var `_state$volatile`: Int = 0

    var b: ie0? = null

    val a: Thread = Thread.currentThread()

    override fun d(): Boolean = true

    override fun e(cause: Throwable?) {
        while (true) {
            val state = c.get(this)
            when (state) {
                0 -> if (c.compareAndSet(this, state, 2)) {
                    a.interrupt()
                    c.set(this, 3)
                    return
                }

                1, 2, 3 -> return
                else -> g(state)
            }
        }
    }

    fun f() {
        while (true) {
            val state = c.get(this)
            when (state) {
                0 -> if (c.compareAndSet(this, state, 1)) {
                    b?.dispose()
                    return
                }

                // State 2 lasts only from e's CAS until its set(3), so looping here waits until
                // the interrupt has been sent.
                2 -> { /* spin until the interrupt is delivered */
                }

                3 -> {
                    // Clears the current thread's interrupt flag. On this path b is not disposed.
                    Thread.interrupted()
                    return
                }

                else -> g(state)
            }
        }
    }

    companion object {

        val c: AtomicIntegerFieldUpdater<CL2> = AtomicIntegerFieldUpdater.newUpdater(
            CL2::class.java,
            "_state\$volatile",
        )

        fun g(state: Int): Nothing {
            throw IllegalStateException("Illegal state $state".toString())
        }
    }
}
