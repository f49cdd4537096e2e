/*
 * Re-enters a suspended addSuccessful call. When the coroutine machinery resumes it, invokeSuspend
 * stores the outcome, marks the label and calls addSuccessful again with this object, so the call
 * can continue from its saved cache, lock and certificate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of CertificateCheckMemoryCache.addSuccessful
public class AddSuccessfulContinuation(
    @JvmField public val cache: CertificateCheckMemoryCache,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField public var result: Any? = null
    @JvmField public var savedCache: CertificateCheckMemoryCache? = null
    @JvmField public var savedLock: CacheLock? = null
    @JvmField public var savedCertificate: X509Certificate? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is ORed in so the high bit is set while the lower bits still hold the
        // resume point.
        label = label or Int.MIN_VALUE
        return cache.addSuccessful(null, this)
    }
}
