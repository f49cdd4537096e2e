/*
 * Opens the exchange for a call. It first checks, under the call's lock, that the call still
 * expects exchanges and has no body open. It then takes a healthy connection from the exchange
 * finder, wraps that connection's codec in an Exchange stored on the call, and proceeds with a
 * copy of the chain carrying that exchange.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.connection.RouteException

/** Opens a connection to the target server and proceeds to the next interceptor. */
internal object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    chain as RealInterceptorChain
    val call = chain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }

    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    val codec = try {
      exchangeFinder.findHealthyConnection(
        chain.connectTimeoutMillis,
        chain.readTimeoutMillis,
        chain.writeTimeoutMillis,
        client.pingIntervalMillis,
        chain.request.method != "GET",
      ).newCodec(client, chain)
    } catch (e: RouteException) {
      exchangeFinder.trackFailure(e.Z)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      // Plain I/O failures are recorded with the finder and rethrown wrapped as RouteException, so
      // both failure paths here end in that one exception type.
      throw RouteException(e)
    }

    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    if (call.canceled) throw IOException("Canceled")

    val connectedChain = chain.copy(exchange = exchange)
    return connectedChain.proceed(chain.request)
  }
}
