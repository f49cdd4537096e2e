/*
 * Two process-wide atomic booleans, both starting false, that any thread can read and set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object Flags {
    val firstLaunch = AtomicBoolean(false)
    val secondFlag = AtomicBoolean(false)
}
