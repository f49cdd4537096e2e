/*
 * Carries an IOException from ASN.1 certificate parsing as a TaggedDecoder with code 23. Equality
 * and hashing depend only on the wrapped cause, and toString includes its full stack trace.
 */
package unnamed

import java.io.IOException

class Asn1ParseFailure(val cause: IOException) : TaggedDecoder(23) {

    override fun equals(other: Any?): Boolean {

        when {
            this === other -> return true

            other !is Asn1ParseFailure -> return false

            cause != other.cause -> {
                return false
            }

            else -> {

                return true
            }
        }
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "Error during ASN.1 parsing of certificate with: ${CommonHelpers.stackTraceToString(cause)}"
    }
}
