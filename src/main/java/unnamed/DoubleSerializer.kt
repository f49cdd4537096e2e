/*
 * Double serializer that reuses the built-in Double descriptor and delegates directly to the
 * encoder's and decoder's primitive double methods, so formats treat the value as a plain double.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DoubleSerializer : KSerializer<Double> {
  // Primitive descriptor "kotlin.Double" of kind DOUBLE.
  override val descriptor: SerialDescriptor = Double.serializer().descriptor

  override fun deserialize(decoder: Decoder): Double =
    decoder.decodeDouble()

  override fun serialize(encoder: Encoder, value: Double) {
    encoder.encodeDouble(value)
  }
}
