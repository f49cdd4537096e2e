/*
 * Reads the flow concurrency once, at initialization, through systemProp.
 */
package unnamed

object ConcurrencyDefaults {
    @JvmField
    public val optimalConcurrency: Int

    init {
        optimalConcurrency = systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
