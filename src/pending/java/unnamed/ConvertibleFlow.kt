/*
 * A MutableState2 that can be vectorized through a TwoWayConverter.
 */
package unnamed

interface ConvertibleFlow<T> : MutableState2<T> {
    fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedState<V>
}
