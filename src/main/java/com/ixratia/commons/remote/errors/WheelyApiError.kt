/*
 * Models API failures as a sealed hierarchy. Struct wraps a parsed error model with per-key error
 * lists, Alert carries a title and a message, and Generic holds only a coarse Type. Each variant
 * has a NullableStatusCode, and the shared properties derive client or server status from it.
 * Type.classify maps a Throwable to a Type, following its causes when needed.
 */
package com.ixratia.commons.remote.errors

import androidx.annotation.Keep
import java.io.EOFException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import unnamed.NullableStatusCode
import unnamed.WheelyApiErrorModel

@Keep
sealed class WheelyApiError {

    @Keep
    enum class Type {
        UNKNOWN, CONNECTION_ISSUE, SSL_ISSUE, INVALID_JSON, SERVER_ISSUE;

        companion object {
            /** Maximum depth followed along the chain of causes. */
            private const val RECURSIVE_PARSING_DEPTH: Int = 5

            /**
             * Matches the exception class first. For any other class it classifies the cause,
             * examining at most five levels below t, and returns UNKNOWN when no cause is left.
             * For example, an IOException caused by a SocketTimeoutException yields
             * CONNECTION_ISSUE. Passing recursive = false stops at t itself.
             */
            fun classify(t: Throwable, depth: Int = 0, recursive: Boolean = true): Type =
                when (t) {
                    is UnknownHostException -> CONNECTION_ISSUE
                    is SocketTimeoutException -> CONNECTION_ISSUE
                    is SocketException -> CONNECTION_ISSUE
                    is TimeoutCancellationException -> CONNECTION_ISSUE
                    is SSLException -> SSL_ISSUE
                    is SerializationException -> INVALID_JSON
                    is EOFException -> INVALID_JSON
                    is IllegalStateException -> INVALID_JSON
                    is HttpException -> when {
                        // Only server-error statuses give SERVER_ISSUE; any other code, including
                        // 4xx, gives UNKNOWN.
                        NullableStatusCode(t.code()).isServerError -> SERVER_ISSUE
                        else -> UNKNOWN
                    }
                    else -> t.cause
                        ?.let {
                            when {
                                !recursive || depth >= RECURSIVE_PARSING_DEPTH -> null
                                else -> it
                            }
                        }
                        ?.let { classify(it, depth + 1) }
                        ?: UNKNOWN
                }
        }
    }

    abstract val code: NullableStatusCode

    /**
     * Generic overrides this with its stored type, while Struct and Alert derive it from the code.
     */
    open val type: Type
        get() = if (code.isServerError) Type.SERVER_ISSUE else Type.UNKNOWN

    /**
     * Checks the raw code value, so 404 is a client error and 500 is not.
     */
    val isClientError: Boolean
        get() = code.value in 400..499

    val isServerError: Boolean
        get() = code.isServerError

    /**
     * Enables key in error; only Struct carries keys, so Alert and Generic always return false.
     */
    operator fun contains(key: String): Boolean = toErrors()?.containsKey(key) == true

    fun toErrors(): Map<String, List<String>>? = (this as? Struct)?.errors

    @Keep
    data class Struct(override val code: NullableStatusCode, val struct: WheelyApiErrorModel) : WheelyApiError() {
        /**
         * When the model has no errors, this is an empty map, so lookups never see null.
         */
        val errors: Map<String, List<String>> = struct.errors ?: emptyMap()

        override fun toString(): String =
            "Struct(code=$code, struct=$struct)"
    }

    @Keep
    data class Alert(override val code: NullableStatusCode, val title: String?, val message: String?) :
        WheelyApiError() {
        override fun toString(): String =
            "Alert(code=$code, title=$title, message=$message)"
    }

    /**
     * The code defaults to -1, which ApiErrorInterceptor relies on when it builds connection-issue
     * errors.
     */
    @Keep
    data class Generic(
        override val code: NullableStatusCode = NullableStatusCode(-1),
        override val type: Type,
    ) : WheelyApiError() {
        override fun toString(): String =
            "Generic(code=$code, type=$type)"
    }
}
