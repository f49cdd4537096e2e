/*
 * Wraps a VB1 so that the shared ENABLED flag, created by zq.c with false, decides per call where
 * a request goes. While the flag is off, C and Z forward the request unchanged to delegate. While
 * it is on, they append RequestTags.Marker to the request's existing tags and send the rebuilt
 * request through a second VB1.
 */
package unnamed

class SwitchableHttpClient(private val delegate: VB1) : VB1() {
    /**
     * Built on first use only, from the delegate's Code(), so nothing is created while ENABLED
     * stays false.
     */
    private val lazyDelegate: Lazy<VB1> = lazy { VB1(Code()) }

    override fun Code(): VB1.cON = delegate.Code()

    companion object {
        val ENABLED: uz2<Boolean> = zq.c(false)
    }

    object ToggleFactory {
        fun VB1.cON.wrap(): SwitchableHttpClient {
            return SwitchableHttpClient(VB1(this))
        }

        suspend fun observeEnabled(block: (Boolean) -> Unit): Any? {
            return E40.q(E40.H(ENABLED) { block(it) })
        }
    }

    override fun C(request: V72): Lz {
        // ENABLED is read on every call, so flipping it redirects later requests without a new
        // client.
        if (ENABLED.value) {
            val value = lazyDelegate.value
            val tag = RequestTags.Marker
            // Existing tags are kept and the marker is appended, so [A] becomes [A, Marker]. A
            // request without RequestTags gets [Marker] alone.
            val tags = RequestTags::class.java.cast(request.F[RequestTags::class.java])?.tags
            val builder = request.Code()
            builder.a(RequestTags::class.java, RequestTags((tags ?: emptyList()) + tag))
            return value.C(builder.Code())
        }
        return delegate.C(request)
    }

    override fun Z(request: V72, listener: W33): P33 {
        // Applies the same tagging as C, and the listener is passed on unchanged.
        if (ENABLED.value) {
            val value = lazyDelegate.value
            val tag = RequestTags.Marker
            val tags = RequestTags::class.java.cast(request.F[RequestTags::class.java])?.tags
            val builder = request.Code()
            builder.a(RequestTags::class.java, RequestTags((tags ?: emptyList()) + tag))
            return value.Z(builder.Code(), listener)
        }
        return delegate.Z(request, listener)
    }
}
