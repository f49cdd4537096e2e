/*
 * Keeps the suspended state of CertificateCheckMemoryCache.containsFailed between resumptions: its
 * cache, pending entry, certificate and step label. On resume it stores the result, sets the sign
 * bit of label and re-enters containsFailed with itself.
 */
package unnamed

import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ContainsFailedContinuation(val outerCache: CertificateCheckMemoryCache, completion: Continuation<Any?>) : ContinuationImpl(completion) {
	var result: Result<Any?> = Result.success(null)
	var cache: CertificateCheckMemoryCache? = null
	var pendingKey: PendingEntry? = null
	var certificate: X509Certificate? = null
	var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		this.label = this.label or Integer.MIN_VALUE
		return outerCache.containsFailed(null, this)
	}
}
