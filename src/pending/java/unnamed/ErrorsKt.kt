/*
 * Maps server errors to messages keyed by error code; a null code becomes an empty key.
 */
package unnamed

/**
 * associate keeps the last entry for a key, so errors that share a code keep only the later one's
 * messages.
 */
fun List<ServerError2>.toErrorsMap(): Map<String, List<String>> =
    associate { serverError ->
        serverError.code.orEmpty() to (serverError.message + " " + serverError.details).toMessages()
    }
