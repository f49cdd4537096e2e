/*
 * Factory callback producing a fresh DefaultEntry built with 0 on each call.
 */
package unnamed

object DefaultEntryProvider : () -> DefaultEntry {
    override fun invoke() = DefaultEntry(0)
}
