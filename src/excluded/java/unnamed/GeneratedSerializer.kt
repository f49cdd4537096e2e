/*
 * Serializer that also exposes serializers for its children and type parameters.
 */
package unnamed

interface GeneratedSerializer<T> : ValueSerializer<T> {
    fun childSerializers(): Array<ValueSerializer<*>>

    fun typeParametersSerializers(): Array<ValueSerializer<*>>
}
