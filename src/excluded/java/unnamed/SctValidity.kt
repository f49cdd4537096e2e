/*
 * Models the outcome of an SCT check; the valid case carries the timestamp and its operator.
 */
package unnamed

sealed interface SctValidity {
    data class ValidSct(
        val sct: SignedCertificateTimestamp,
        val operator: String,
    ) : SctValidity {
        override fun toString(): String {
            return "Valid SCT"
        }
    }
}
