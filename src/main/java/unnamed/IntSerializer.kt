/*
 * Serializes Int values by passing them straight to the encoder's and decoder's int operations. It
 * reuses the built-in Int serializer's descriptor, so formats treat the value as a primitive
 * integer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object IntSerializer : KSerializer<Int> {
	override fun deserialize(decoder: Decoder): Int {
		return decoder.decodeInt()
	}

	// Primitive descriptor named "kotlin.Int" of kind INT.
	override val descriptor: SerialDescriptor = Int.serializer().descriptor


	override fun serialize(encoder: Encoder, value: Int) {
		encoder.encodeInt(value)
	}
}
