/*
 * An error value wrapping a SignatureException, with 23 passed to AnchorParser. Its text is a
 * fixed message followed by the exception's formatted stack trace.
 */
package unnamed

import java.security.SignatureException

data class InvalidSignatureError(
    @JvmField val signatureException: SignatureException,
) : AnchorParser(23) {
    override fun toString(): String {
        return "Signature object not properly initialized or signature from SCT is improperly encoded with: " + ThrowableFormatter.stackTraceText(signatureException)
    }
}
