/*
 * An encoder that also encodes composites and accepts polymorphic base registrations.
 */
package unnamed

public interface SerializerEncoder : Encoder, CompositeEncoder {

  public override val serializersModule: Serializer

  public fun register(polyBase: PolymorphicSerializableBase)
}
