/*
 * Builds WheelyApiError values from HTTP error bodies and from throwables. fromThrowable sends
 * HTTP failures to parseError. parseError tries the error-model JSON first, then the server-errors
 * list, and falls back to a generic error chosen by status code.
 */
package com.ixratia.commons.remote.errors

import kotlinx.serialization.decodeFromString
import retrofit2.HttpException
import unnamed.ServerErrors
import unnamed.NullableStatusCode
import unnamed.WheelyApiErrorModel
import unnamed.isNotEmpty
import unnamed.isServerIssue
import unnamed.json

object ErrorParser {

    fun parseError(code: Int, responseBody: String?): WheelyApiError {
        try {
            // A null body skips decoding and leads straight to the generic error.
            val model = responseBody?.let { json.decodeFromString<WheelyApiErrorModel>(it) }
            if (model != null) {
                val (error, errorDescription) = model
                val event = when {
                    // A non-blank error or description takes priority over any other content and
                    // yields an Alert.
                    !error.isNullOrBlank() || !errorDescription.isNullOrBlank() -> {
                        WheelyApiError.Alert(
                            NullableStatusCode(code),
                            error,
                            errorDescription
                        )
                    }
                    // Otherwise a model with other content is kept whole as a Struct, and a wholly
                    // empty model falls through to the generic error.
                    model.isNotEmpty() -> {
                        WheelyApiError.Struct(
                            NullableStatusCode(code),
                            model,
                        )
                    }
                    else -> null
                }

                if (event != null) {
                    return event
                }
            }
        } catch (e: Exception) {
            // The second format is tried only when decoding the first one fails. If that also
            // throws, the generic error below is used.
            try {
                return parseServerErrors(code, responseBody)
            } catch (e: Throwable) {
            }
        }

        return code.genericError()
    }

    private fun parseServerErrors(code: Int, responseBody: String?): WheelyApiError {
        val serverErrors = responseBody?.let {
            json.decodeFromString<ServerErrors>(it)
        }

        val errors = serverErrors?.errors
        if (errors.isNullOrEmpty()) return code.genericError()

        // Each entry maps its code to message and details, with nulls turned into empty strings.
        // Entries that share a code keep only the last one.
        val model = WheelyApiErrorModel(errors = errors.associate { error ->
            (error.code.orEmpty()) to listOf(error.message.orEmpty(), error.details.orEmpty())
        })

        return WheelyApiError.Struct(NullableStatusCode(code), model)
    }

    /**
     * Uses SERVER_ISSUE when isServerIssue holds for the code, otherwise INVALID_JSON.
     */
    private fun Int.genericError() = WheelyApiError.Generic(
        code = NullableStatusCode(this),
        type = if (isServerIssue()) WheelyApiError.Type.SERVER_ISSUE else WheelyApiError.Type.INVALID_JSON,
    )

    fun fromThrowable(currentIterations: Int, e: Throwable): WheelyApiError {
        return when (e) {
            is WheelyApiException -> e.error
            is NonSuccessfulRequestException -> parseError(e.statusCode, e.responseBody)
            is retrofit2.HttpException -> {
                val responseBody = e.response()?.errorBody()?.string()
                parseError(code = e.code(), responseBody = responseBody)
            }
            else -> {
                val errorType = WheelyApiError.Type.classify(e)
                // Unknown types follow the cause chain: calls at iterations 0 to 4 recurse and
                // iteration 5 stops, so at most six throwables are classified.
                when {
                    errorType != WheelyApiError.Type.UNKNOWN -> WheelyApiError.Generic(type = errorType)
                    e.cause == null -> WheelyApiError.Generic(type = errorType)
                    else -> fromThrowable(currentIterations + 1, e.cause?.takeIf { currentIterations < 5 } ?: return WheelyApiError.Generic(type = errorType))
                }
            }
        }
    }
}
