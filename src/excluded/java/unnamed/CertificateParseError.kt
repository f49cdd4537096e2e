/*
 * Wraps a CertificateParsingException as a CodedError with code 23. Equality and the hash code
 * depend only on the wrapped exception, and the text form includes that exception's full stack
 * trace.
 */
package unnamed

import java.security.cert.CertificateParsingException

class CertificateParseError(
    val exception: CertificateParsingException
) : CodedError(23) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CertificateParseError) return false

        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String =
        "Error parsing cert with: ${exception.stackTraceToString()}"
}
