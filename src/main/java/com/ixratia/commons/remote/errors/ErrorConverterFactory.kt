package com.ixratia.commons.remote.errors

import com.ixratia.commons.auth.RefreshTokenException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber
import unnamed.ToStringConverter

/**
 * Converter that intercepts exceptions (in order to wrap any failures into the [WheelyApiException] model)
 */
class ErrorConverterFactory(
    private val delegate: Converter.Factory
) : Converter.Factory() {

    // Request body conversion is left to the delegate.
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    // Response body conversion through the delegate; failures are logged and rethrown.
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        object : Converter<ResponseBody, Any?> {
            // Built once per converter. If the delegate cannot supply a converter for this type,
            // the failure is logged and rethrown.
            private val converter = try {
                delegate.responseBodyConverter(type, annotations, retrofit)
            } catch (th: Throwable) {
                Timber.e(th)
                throw th
            }

            // Decoding failures are logged and rethrown. A RefreshTokenException reaching the
            // outer block is rethrown unwrapped. Any other throwable is wrapped with a type from
            // classify.
            override fun convert(value: ResponseBody) = try {
                try {
                    converter?.convert(value)
                } catch (th: Throwable) {
                    Timber.e(th)
                    throw th
                }
            } catch (th: RefreshTokenException) {
                throw th
            } catch (th: Throwable) {
                throw WheelyApiException(
                    error = WheelyApiError.Generic(type = WheelyApiError.Type.classify(th)),
                    cause = th
                )
            }
        }

    // String conversion always uses the plain to-string converter.
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit
    ): Converter<*, String> = ToStringConverter
}
