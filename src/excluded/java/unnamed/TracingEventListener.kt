/*
 * Records tracing spans around call events. Each span is kept in its own nullable field. One
 * callback creates it through the tracer, with the current ExecutionContext as parent, and a
 * paired later callback ends it and clears the field. The fields are instance state, so each field
 * holds one span reference at a time for this listener.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy

/**
 * A [CallEventListener] that records tracing spans for the phases of HTTP calls:
 * - DNS lookup
 * - Proxy selection
 * - Secure connect
 * - Request/response headers
 * - Request body
 */
class TracingEventListener(val tracer: Tracer) : CallEventListener() {
    /**
     * Null means no span of this kind is open, so every ?. call that ends or tags a span does
     * nothing when no span was started.
     */
    var dnsSpan: TraceSpan? = null
    var proxySpan: TraceSpan? = null
    var requestHeadersSpan: TraceSpan? = null
    var responseHeadersSpan: TraceSpan? = null
    var requestBodySpan: TraceSpan? = null
    var secureConnectSpan: TraceSpan? = null

    override fun onCallStart(call: Call) {
        requestBodySpan = tracer.startSpan("Request Body")
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onDnsStart(
        call: Call,
        domain: String,
    ) {
        dnsSpan = tracer.startSpan("DNS Lookup")
            .setTag("domain", domain)
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onDnsResult(
        call: Call,
        domain: String,
        inetAddressList: List<InetAddress>,
    ) {
        // The whole address list is turned into a single tag value with List.toString before the
        // span ends.
        dnsSpan?.setTag("inet.addresses", inetAddressList.toString())
        dnsSpan?.end()
        // Clearing the field after ending means a repeated result callback finds null and cannot
        // end the same span twice.
        dnsSpan = null
    }

    override fun onProxySelectStart(
        call: Call,
        url: HttpUrl,
    ) {
        proxySpan = tracer.startSpan("Proxy Select")
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onProxySelectEnd(
        call: Call,
        url: HttpUrl,
        proxies: List<Proxy>,
    ) {
        proxySpan?.end()
        proxySpan = null
    }

    override fun onRequestHeadersStart(
        call: Call,
        request: HttpRequest,
    ) {
        requestHeadersSpan?.end()
        requestHeadersSpan = null
    }

    override fun onRequestHeadersEnd(call: Call) {
        requestHeadersSpan = tracer.startSpan("Request Headers")
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onConnectionReleased(call: Call) {
        responseHeadersSpan = tracer.startSpan("Response Headers")
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onConnectionAcquired(
        call: Call,
        response: Response2,
    ) {
        responseHeadersSpan?.end()
        responseHeadersSpan = null
    }

    override fun onRequestBodyStart(call: Call) {
        secureConnectSpan?.end()
        secureConnectSpan = null
    }

    override fun onRequestBodyEnd(call: Call) {
        secureConnectSpan = tracer.startSpan("Secure Connect")
            .setParent(ExecutionContext.current())
            .build()
    }

    override fun onCallEnd(call: Call) {
        requestBodySpan?.end()
        requestBodySpan = null
    }

    override fun onCallFailed(
        call: Call,
        ioe: IOException,
    ) {
        // The failure message is attached as an error to these two spans before they are ended and
        // cleared; a null exception message becomes an empty string.
        requestHeadersSpan?.error(ioe.message.orEmpty())
        requestHeadersSpan?.end()
        requestHeadersSpan = null
        requestBodySpan?.error(ioe.message.orEmpty())
        requestBodySpan?.end()
        requestBodySpan = null
    }
}
