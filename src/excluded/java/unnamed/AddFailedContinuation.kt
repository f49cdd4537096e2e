/*
 * Keeps the suspended state of addFailed on CertificateCheckMemoryCache. The cache, guard and
 * certificate fields hold locals across a suspension. invokeSuspend stores the result, sets the
 * top bit of label and calls addFailed again with this object.
 */
package unnamed

import java.security.cert.X509Certificate

@CoroutineDebugInfo(
    c = "com.ixratia.app.architecture.screens.payment.addCard.verify.certificates.CertificateCheckMemoryCache",
    f = "CertificateCheckMemoryCache.kt",
    l = [44],
    m = "addFailed"
)
internal class AddFailedContinuation(
    private val outer: CertificateCheckMemoryCache,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var result: Any? = null
    var cache: CertificateCheckMemoryCache? = null
    var guard: CacheGuard? = null
    var certificate: X509Certificate? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.outer.addFailed(null, this)
    }
}
