package unnamed

import java.security.cert.CertificateFactory

/**
 * Holder for a shared X.509 [CertificateFactory] instance.
 */
object X509CertificateHolder {
    /**
     * Built once when the object is first used, then shared by every caller.
     */
    @JvmField
    val certificateFactory: CertificateFactory =
        CertificateFactory.getInstance("X.509")
}
