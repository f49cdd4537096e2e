/*
 * One operation producing a CleanedCertificate from a certificate and a chains map.
 */
package unnamed

import java.security.cert.X509Certificate

interface CertificateCleaner {
    fun clean(certificate: X509Certificate, chains: LinkedHashMap<*, *>): CleanedCertificate
}
