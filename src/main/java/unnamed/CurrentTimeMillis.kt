/*
 * Exposes System.currentTimeMillis as a no-argument function returning milliseconds.
 */
package unnamed

object CurrentTimeMillis : () -> Long {

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
