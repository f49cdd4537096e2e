/*
 * Pairs a value with a readiness flag, either read live from an ItemChainRunner's loading and
 * value or fixed at construction.
 */
package unnamed

interface FlaggedValue : ValueHolder<Any> {
    val isReady: Boolean

    class FlaggedValueFromState(
        val source: ItemChainRunner
    ) : FlaggedValue {
        override val isReady: Boolean
            get() = source.loading

        override val value: Any
            get() = source.value
    }

    class ConstantFlaggedValue(
        override val value: Any,
        override val isReady: Boolean
    ) : FlaggedValue
}
