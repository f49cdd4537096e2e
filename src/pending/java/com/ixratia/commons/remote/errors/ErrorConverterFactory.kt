package com.ixratia.commons.remote.errors

import com.ixratia.commons.auth.RefreshTokenException
import java.lang.reflect.Type
import unnamed.C92
import unnamed.R92
import unnamed.RetrofitAdapterFactory
import unnamed.ToStringConverter
import unnamed.b82
import unnamed.nM2
import unnamed.nY

/**
 * Converter that intercepts exceptions (in order to wrap any failures into the [WheelyApiException] model)
 */
class ErrorConverterFactory(
    private val delegate: RetrofitAdapterFactory
) : nY.cON() {

    // Request body conversion is left to the delegate.
    override fun C(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: R92
    ): nY<*, b82> = delegate.C(type, parameterAnnotations, methodAnnotations, retrofit)

    // Response body conversion through the delegate; failures are logged and give null.
    override fun Code(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: R92
    ): nY<C92, *> =
        object : nY<C92, Any?> {
            // Built once per converter. If the delegate cannot supply a converter for this type,
            // the failure is logged and every body of that type then decodes to null.
            private val converter = try {
                delegate.Code(type, annotations, retrofit)
            } catch (th: Throwable) {
                nM2.C.L(th)
                null
            }

            // Decoding failures are logged and give null. A RefreshTokenException reaching the
            // outer block is rethrown unwrapped. Any other throwable is wrapped with a type from
            // classify.
            override fun Code(value: C92) = try {
                try {
                    converter?.Code(value)
                } catch (th: Throwable) {
                    nM2.C.L(th)
                    null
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
    override fun Z(
        type: Type,
        annotations: Array<out Annotation>?,
        retrofit: R92
    ): nY<*, String> = ToStringConverter
}
