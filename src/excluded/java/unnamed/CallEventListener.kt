/*
 * Receives callbacks for the stages of a call: start, proxy selection, DNS, request headers and
 * body, connection acquire and release, then end or failure. Every method has an empty body, so a
 * subclass overrides only the events it needs. A Factory makes one listener for each RealCall.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy

/** Receives events of a call; every event is ignored unless a subclass overrides it. */
public abstract class CallEventListener {
  public companion object {
    @JvmField
    public val NONE: CallEventListener = object : CallEventListener() {
    }
  }

  public open fun onCallStart(call: Call) {
  }

  public open fun onProxySelectStart(call: Call, url: HttpUrl) {
  }

  public open fun onProxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>?) {
  }

  public open fun onCallFailed(call: Call, ioe: IOException) {
  }

  public open fun onRequestHeadersStart(call: Call, request: Request2) {
  }

  public open fun onRequestHeadersEnd(call: Call) {
  }

  public open fun onRequestBodyStart(call: Call) {
  }

  public open fun onRequestBodyEnd(call: Call) {
  }

  public open fun onDnsStart(call: Call, domainName: String?) {
  }

  /**
   * The domain name and the address list are both nullable, so an override must handle null for
   * either.
   */
  public open fun onDnsResult(
    call: Call,
    domainName: String?,
    inetAddressList: List<InetAddress>?,
  ) {
  }

  public open fun onConnectionAcquired(call: Call, response: Response2?) {
  }

  public open fun onConnectionReleased(call: Call) {
  }

  public open fun onCallEnd(call: Call) {
  }

  /** Creates a listener for a call. */
  public fun interface Factory {
    public fun create(call: RealCall): CallEventListener
  }
}
