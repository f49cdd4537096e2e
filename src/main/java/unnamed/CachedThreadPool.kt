/*
 * Shared executor that creates threads on demand with no upper bound and ends threads idle for
 * sixty seconds.
 */
package unnamed

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object CachedThreadPool {
    @JvmField
    val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        0,
        Int.MAX_VALUE,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue<Runnable>()
    )
}
