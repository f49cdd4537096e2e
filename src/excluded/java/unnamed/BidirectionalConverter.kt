/*
 * Adapts a pair of conversion lambdas, one each way between T and V, into a ValueConverter.
 */
package unnamed

class BidirectionalConverter<T, V : VectorValue>(
    private val forward: T.() -> V,
    private val backward: V.() -> T,
) : ValueConverter<T, V> {
    override fun forward(): T.() -> V = forward

    override fun backward(): V.() -> T = backward
}
