/*
 * Serializes a ValuePair as a two-element class under the serial name kotlin.Pair, with elements
 * named first and second. It supplies the TupleSerializer base with the element descriptors, the
 * accessors for both parts and the constructor that rebuilds a pair.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
) : TupleSerializer<K, V, ValuePair<K, V>>(keySerializer, valueSerializer) {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor)
        element("second", valueSerializer.descriptor)
    }

    override fun firstOf(pair: ValuePair<K, V>): K = pair.first
    override fun secondOf(pair: ValuePair<K, V>): V = pair.second

    override fun toResult(first: K, second: V): ValuePair<K, V> = ValuePair(first, second)
}
