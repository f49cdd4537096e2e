/*
 * Reads an OkHttp HttpUrl from a plain string and refuses to write one.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class HttpUrlSerializer : KSerializer<HttpUrl> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HttpUrl", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HttpUrl {
        // toHttpUrl throws IllegalArgumentException for a string that is not a valid http or https
        // URL.
        return decoder.decodeString().toHttpUrl()
    }

    override fun serialize(encoder: Encoder, value: HttpUrl) {
        // Encoding always fails with an IllegalStateException.
        error("Serialization not supported")
    }
}
