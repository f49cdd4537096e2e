/*
 * Decoder failure with code 23 whose text embeds the full stack trace of the cause.
 */
package unnamed

import java.security.InvalidKeyException

data class InvalidKeyFailure(val cause: InvalidKeyException) : DecoderFailure(23) {
    override fun toString(): String {
        return "Log's public key cannot be used with ${cause.stackTraceToString()}"
    }
}
