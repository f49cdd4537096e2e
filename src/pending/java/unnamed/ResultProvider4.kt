package unnamed

/**
 * Resolves an int value from a scope, with an optional fallback value.
 */
internal interface ResultProvider4 {
    fun resolve(scope: AbstractMeasureScope2): Int
    /**
     * By default there is no fallback. Implementations override this to supply one.
     */
    fun fallbackValue(): Any? = null
}
