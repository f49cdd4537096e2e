/*
 * Pairs an issuer distinguished name with a mutable list of serial number strings.
 */
package unnamed

data class RevokedCert(
    val issuerDistinguishedName: String,
    val serialNumbers: ArrayList<String>,
)
