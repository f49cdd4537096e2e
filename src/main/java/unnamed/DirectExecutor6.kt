/*
 * Runs each task at once on the calling thread, before execute returns.
 */
package unnamed

import java.util.concurrent.Executor

object DirectExecutor6 : Executor {

    override fun execute(r: Runnable) {
        r.run()
    }
}
