/*
 * Builds Retrofit body converters from one shared serializer. For both directions it looks up a
 * serializer for the declared Type in the serializers module of the shared serializer's state,
 * then wraps it: requests get a RequestBodyConverter filled with the content type, the found
 * serializer and the shared one, responses a ResponseBodyConverter of the found serializer and the
 * shared one.
 */
package unnamed

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter factory that writes request bodies and reads response bodies with [serializer].
 */
class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Loaded
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val cRef = serializer
        val saver = SerializerLookup.serializerFor((cRef.state as Serializer).serializersModule, type)
        val converter = RequestBodyConverter(0)
        converter.contentType = contentType
        converter.saver = saver
        converter.serializer = cRef
        return converter
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val cRef = serializer
        val serializer = SerializerLookup.serializerFor((cRef.state as Serializer).serializersModule, type)
        return ResponseBodyConverter(serializer, cRef)
    }
}
