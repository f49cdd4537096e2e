/*
 * Converter factory that resolves a serializer for each requested type from the configured
 * serializer's module. Request bodies get a ConverterHolder that also keeps the wrapped retrofit
 * instance, and response bodies get a SerializingConverter.
 */
package unnamed

import java.lang.reflect.Type

class RetrofitAdapterFactory(
    private val retrofit: RetrofitWrapper,
    private val config: SerializerConfig
) : Converter2.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>?, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter2<*, RequestBody2> {
        // The cast throws ClassCastException if config.serializer is not a Serializer.
        val s = ScriptOps.serializerFor<Any>((config.serializer as Serializer).serializersModule, type)
        // this.retrofit is the wrapper field, not the parameter of the same name.
        return ConverterHolder(this.retrofit, s, config)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter2<ResponseBody, *> {
        val s = ScriptOps.serializerFor<Any>((config.serializer as Serializer).serializersModule, type)
        return SerializingConverter(s, config)
    }

}
