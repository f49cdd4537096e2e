/*
 * Reads a Hostname from a plain string for kotlinx.serialization; it is one-way, since serialize
 * always throws an IllegalStateException via error.
 */
package unnamed

import com.appmattus.certificatetransparency.internal.loglist.model.v3.Hostname

class HostnameSerializer : KSerializer<Hostname> {
    override val descriptor = PrimitiveSerialDescriptor("Hostname", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Hostname) {
        error("Serialization not supported")
    }

    override fun deserialize(decoder: Decoder) = Hostname(decoder.decodeString())
}
