/*
 * Turns a response body into a T by reading it whole as a string and decoding it with the
 * serializer through the wrapper's format.
 */
package unnamed

import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody

class SerializingConverter<T : Any>(
    private val loader: KSerializer<T>,
    private val serializer: StringFormatWrapper
) : Converter2<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        val string: String = value.string()
        return serializer.format.decodeFromString(loader, string)
    }
}
