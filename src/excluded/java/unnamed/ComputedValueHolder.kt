/*
 * Evaluates as a ValueKey by invoking compute on the context and casting the result to T without a
 * check.
 */
package unnamed

public data class ComputedValueHolder<T>(
    @JvmField public val compute: LeanbackSpecProvider,
) : ValueKey<T> {

    @Suppress("UNCHECKED_CAST")
    override fun evaluate(conditionContext: ConditionContext): T {
        return compute.invoke(conditionContext) as T
    }
}
