/*
 * Writes a local time as its string form and reads it back from text.
 */
package unnamed

import kotlinx.datetime.DateTimeFormatException
import java.time.LocalTime
import java.time.format.DateTimeParseException

internal object LocalTimeSerializer : KSerializer<KxLocalTime> {
    override val descriptor: SerialDescriptor = DescriptorFactory.create(
        "kotlinx.datetime.LocalTime",
        ScreenEvent.Paused,
    )

    override fun deserialize(decoder: ValueDecoder): KxLocalTime {
        val isoString = decoder.decodeString()
        // When the configured format is the default instance, java.time parses the ISO text and
        // any DateTimeParseException is rethrown as DateTimeFormatException. Any other format
        // parses the text itself.
        return ConfigDefaults.defaultConfig.value.let { format ->
            (if (format === ConfigDefaults.defaultConfig.value) {
                try {
                    KxLocalTime(time = LocalTime.parse(isoString))
                } catch (e: DateTimeParseException) {
                    throw DateTimeFormatException(e)
                }
            } else format.parse(isoString))
        }
    }

    override fun serialize(encoder: Encoder2, value: KxLocalTime) {
        encoder.encodeString(value.toString())
    }
}
