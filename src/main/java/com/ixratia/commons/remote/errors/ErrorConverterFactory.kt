package com.ixratia.commons.remote.errors

import com.ixratia.commons.auth.RefreshTokenException
import java.lang.reflect.Type
import okhttp3.RequestBody as b82
import okhttp3.ResponseBody as C92
import retrofit2.Converter as nY
import retrofit2.Retrofit as R92
import timber.log.Timber
import unnamed.ToStringConverter

/**
 * Converter that intercepts exceptions (in order to wrap any failures into the [WheelyApiException] model)
 */
class ErrorConverterFactory(
    private val delegate: nY.Factory
) : nY.Factory() {

    // Request body conversion is left to the delegate.
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: R92
    ): nY<*, b82>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    // Response body conversion through the delegate; failures are logged and rethrown.
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: R92
    ): nY<C92, *> =
        object : nY<C92, Any?> {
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
            override fun convert(value: C92) = try {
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
        retrofit: R92
    ): nY<*, String> = ToStringConverter
}
