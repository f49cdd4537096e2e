/*
 * Exception type carrying a WheelyApiError and an optional mutable path. Equality and hashing
 * depend only on error, so two instances with different paths or causes are equal.
 */
package com.ixratia.commons.remote.errors

import androidx.annotation.Keep
import java.io.IOException
import unnamed.NullableStatusCode
import unnamed.WheelyApiErrorModel

@Keep
class WheelyApiException(
    val error: WheelyApiError,
    var path: String? = null,
    cause: Throwable? = null
) : IOException(cause) {

    init {
        tidyStacktrace()
    }

    private fun tidyStacktrace() {
        // Walks this exception and every cause, removing stack frames from the files in
        // ignoredStacktraceFiles. The causes' own traces are changed in place.
        generateSequence<Throwable>(this) { it.cause }
            .forEach { throwable ->
                throwable.stackTrace = throwable.stackTrace
                    .filterNot { ignoredStacktraceFiles.contains(it.fileName) }
                    .toTypedArray()
            }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WheelyApiException
        if (error != other.error) return false
        return true
    }

    val code get() = error.code

    val type get() = error.type

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String =
        "WheelyApiException(path=\"$path\", error=$error)\nCaused by: $cause"

    companion object {

        private val ignoredStacktraceFiles = listOf("RealInterceptorChain.kt", "RealCall.kt")

        /**
         * Builds a Struct error with status 200 from the given map, with no cause.
         */
        fun fromErrors(errors: Map<String, List<String>>) =
            WheelyApiException(
                error = WheelyApiError.Struct(
                    NullableStatusCode(200),
                    WheelyApiErrorModel(errors = errors),
                )
            )
    }
}
