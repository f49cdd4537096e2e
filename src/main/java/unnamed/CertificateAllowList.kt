/*
 * Keeps two independent sets of X509 certificates, trusted and pinned, each guarded by its own
 * coroutine Mutex. Adds and lookups on one set suspend rather than block, and they never wait on
 * the other set's lock. Membership uses the certificates' equals and hashCode, so adding an equal
 * certificate twice keeps one entry.
 */
package unnamed

import java.security.cert.X509Certificate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CertificateAllowList {
    val trustedMutex = Mutex()
    val pinnedMutex = Mutex()
    val trustedCertificates = hashSetOf<X509Certificate>()
    val pinnedCertificates = hashSetOf<X509Certificate>()

    suspend fun addTrusted(certificate: X509Certificate) {
        trustedMutex.withLock {
            trustedCertificates.add(certificate)
        }
    }

    suspend fun addPinned(certificate: X509Certificate) {
        pinnedMutex.withLock {
            pinnedCertificates.add(certificate)
        }
    }

    suspend fun isTrusted(certificate: X509Certificate): Boolean {
        return trustedMutex.withLock {
            trustedCertificates.contains(certificate)
        }
    }

    suspend fun isPinned(certificate: X509Certificate): Boolean {
        return pinnedMutex.withLock {
            pinnedCertificates.contains(certificate)
        }
    }
}
