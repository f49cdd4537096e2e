/*
 * Groups CA certificates into sets keyed by subject principal and uses that map for equality and
 * hashing. Two instances are therefore equal when they hold equal certificates under each subject,
 * regardless of argument order.
 */
package unnamed

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import javax.security.auth.x500.X500Principal

/** Certificate authorities grouped by their subject, compared by content. */
class TrustedCertificates(
    vararg caCerts: X509Certificate,
) {
    private val certificatesByPrincipal: MutableMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap()

    init {
        for (caCert in caCerts) {
            // Certificates that share a subject land in one set, and an equal certificate passed
            // twice is stored once.
            certificatesByPrincipal.getOrPut(
                caCert.getSubjectX500Principal(),
            ) {
                LinkedHashSet()
            }.add(caCert)
        }
    }

    override fun equals(other: Any?) =
        other === this ||
            other is TrustedCertificates &&
            other.certificatesByPrincipal == this.certificatesByPrincipal

    override fun hashCode() = certificatesByPrincipal.hashCode()
}
