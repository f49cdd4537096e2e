/*
 * Cache spec holding an initial delay, step and easing curve. It builds a BoundedCache2 from them
 * and compares by value.
 */
package unnamed

public class BackoffPolicy<T : Any>(
    public val initialDelayMs: Int = 300,
    public val stepMs: Int = 0,
    public val strategy: Easing = MotionTokens.EMPHASIZED_CURVE
) : CacheSpec<T> {
    /**
     * The scope argument is not read.
     */
    override fun create(scope: CacheScope): BoundedCache2<T> {
        return BoundedCache2<T>(initialDelayMs, stepMs, strategy)
    }

    override fun equals(other: Any?): Boolean {
        return other is BackoffPolicy<*> &&
            other.initialDelayMs == initialDelayMs &&
            other.stepMs == stepMs &&
            other.strategy == strategy
    }

    override fun hashCode(): Int {
        // Mixes the same three fields equals compares, so equal policies always hash equally.
        return (initialDelayMs * 31 + strategy.hashCode()) * 31 + stepMs
    }
}
