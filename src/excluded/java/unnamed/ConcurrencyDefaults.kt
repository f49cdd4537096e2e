package unnamed

object ConcurrencyDefaults {
    @JvmField
    public val optimalConcurrency: Int = 0

    init {
        // The property defaults to 16 and is bounded to the range 1 to Int.MAX_VALUE.
        systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
