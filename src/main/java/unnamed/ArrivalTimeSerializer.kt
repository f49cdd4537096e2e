package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalDateTime

/**
 * Writes an [ArrivalTime] as an ISO-8601 local date-time string such as "2024-05-01T10:00".
 */
object ArrivalTimeSerializer : KSerializer<ArrivalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.ArrivalTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ArrivalTime) = encoder.encodeString(value.dateTime.toString())

    override fun deserialize(decoder: Decoder): ArrivalTime = ArrivalTime(LocalDateTime.parse(decoder.decodeString()))
}
