/*
 * Serializes TimeUnitKind.TimeBased as a structure with one Long element, "nanoseconds". The
 * descriptor is built lazily once and shared by both directions. Decoding walks element indices
 * until DECODE_DONE and fails with MissingFieldException if the field never appeared.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object DurationNanosSerializer : KSerializer<TimeUnitKind.TimeBased> {
    override val descriptor: SerialDescriptor by SharedHelpers3.createLazy(LazyThreadSafetyMode.PUBLICATION) {
        DescriptorFactory.build("kotlinx.datetime.TimeBased") {
            element("nanoseconds", Long.serializer().descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TimeUnitKind.TimeBased {
        // Tracks presence separately, so an absent field is rejected instead of silently decoding
        // as 0.
        var seen = false
        var nanoseconds: Long = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        nanoseconds = decodeLongElement(descriptor, 0)
                        seen = true
                    }

                    // Only DECODE_DONE ends the loop; any index other than 0 goes to
                    // throwUnknownIndex.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throwUnknownIndex(index)
                }
            }
        }
        if (!seen) {
            throw MissingFieldException("nanoseconds", descriptor.serialName)
        }
        return TimeUnitKind.TimeBased(nanoseconds)
    }

    override fun serialize(encoder: Encoder, value: TimeUnitKind.TimeBased) {
        encoder.encodeStructure(descriptor) {
            // Index 0 matches the descriptor's only element, which is also the index deserialize
            // reads.
            encodeLongElement(descriptor, 0, value.nanoseconds)
        }
    }
}
