package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.internal.http2.ConnectionShutdownException

/** This is the last interceptor in the chain. It makes a network call to the server. */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // The cast assumes a RealInterceptorChain that already holds an exchange; any other chain or a
    // null exchange throws here.
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.exchange!!
    val eventListener = exchange.eventListener
    val call = exchange.call
    val codec = exchange.codec
    val connection = exchange.connection
    val request = realChain.request
    val requestBody = request.body
    // Captured before the headers are written, so sentRequestAtMillis covers the whole send, body
    // included.
    val sentRequestMillis = System.currentTimeMillis()

    // Stays true while responseHeadersStart is still owed, so the listener gets that event only
    // once even after a 100-continue read.
    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    var sendRequestException: IOException? = null
    try {
      try {
        eventListener.requestHeadersStart(call)
        codec.writeRequestHeaders(request)
        eventListener.requestHeadersEnd(call, request)
      } catch (e: IOException) {
        eventListener.requestFailed(call, e)
        exchange.trackFailure(e)
        throw e
      }

      if (ViewUtils.requiresBody(request.method) && requestBody != null) {
        // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
        // Continue" response before transmitting the request body. If we don't get that, return
        // what we did get (such as a 4xx response) without ever transmitting the request body.
        if ("100-continue".equals(request.headers["Expect"], ignoreCase = true)) {
          try {
            codec.flushRequest()
          } catch (e: IOException) {
            eventListener.requestFailed(call, e)
            exchange.trackFailure(e)
            throw e
          }
          // Null here means the server sent 100 Continue and the body goes out below; a non-null
          // builder is the final response and the body is never sent.
          responseBuilder = exchange.readResponseHeaders(expectContinue = true)
          eventListener.responseHeadersStart(call)
          invokeStartEvent = false
        }
        if (responseBuilder == null) {
          if (requestBody.isDuplex()) {
            // Emit the request headers if we haven't yet. We might have just learned the Expect:
            // 100-continue response wasn't coming.
            try {
              codec.flushRequest()
            } catch (e: IOException) {
              eventListener.requestFailed(call, e)
              exchange.trackFailure(e)
              throw e
            }
            requestBody.writeTo(exchange.createRequestBody(request, true).buffer())
          } else {
            // Write the request body if the "Expect: 100-continue" expectation was met.
            val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
            requestBody.writeTo(bufferedRequestBody)
            bufferedRequestBody.close()
          }
        } else {
          // Marks the request side done without a body, because the server has already answered.
          call.messageDone(exchange, requestDone = true, responseDone = false, e = null)
          if (!connection.isMultiplexed) {
            // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
            // from being reused. Otherwise we're still obligated to transmit the request body to
            // leave the connection in a consistent state.
            codec.connection.noNewExchanges()
          }
        }
      } else {
        call.messageDone(exchange, requestDone = true, responseDone = false, e = null)
      }

      // A duplex body keeps the request stream open after this method returns, so only bodiless or
      // non-duplex requests are finished here.
      if (requestBody == null || !requestBody.isDuplex()) {
        try {
          codec.finishRequest()
        } catch (e: IOException) {
          eventListener.requestFailed(call, e)
          exchange.trackFailure(e)
          throw e
        }
      }
    } catch (e: IOException) {
      // No request was sent, so there is no response to read.
      if (e is ConnectionShutdownException) {
        throw e
      }
      // Only try to read the response if the failure was recorded on the exchange.
      if (!exchange.hasFailure) {
        throw e
      }
      sendRequestException = e
    }

    try {
      if (responseBuilder == null) {
        responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
        if (invokeStartEvent) {
          eventListener.responseHeadersStart(call)
          invokeStartEvent = false
        }
      }
      var response = responseBuilder
          .request(request)
          .handshake(connection.handshake)
          .sentRequestAtMillis(sentRequestMillis)
          .receivedResponseAtMillis(System.currentTimeMillis())
          .build()
      var code = response.code
      // 101 is left out because it is handled below as a WebSocket upgrade; only one further
      // informational response is skipped here.
      if (code == 100 || code in 102 until 200) {
        // Server sent an informational response other than 101. Try again to read the
        // actual response status.
        responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
        if (invokeStartEvent) {
          eventListener.responseHeadersStart(call)
        }
        response = responseBuilder
            .request(request)
            .handshake(connection.handshake)
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        code = response.code
      }
      eventListener.responseHeadersEnd(call, response)
      val returnResponse = if (forWebSocket && code == 101) {
        // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
        response.newBuilder()
            .body(EMPTY_RESPONSE)
            .build()
      } else {
        response.newBuilder()
            .body(exchange.openResponseBody(response))
            .build()
      }
      if ("close".equals(returnResponse.request.headers["Connection"], ignoreCase = true) ||
          "close".equals(returnResponse.header("Connection"), ignoreCase = true)) {
        codec.connection.noNewExchanges()
      }
      // A missing body or an unknown length (-1) passes; only a positive declared length on 204 or
      // 205 is rejected.
      if ((code == 204 || code == 205) && (returnResponse.body?.contentLength() ?: -1L) > 0L) {
        throw ProtocolException(
            "HTTP $code had non-zero Content-Length: ${returnResponse.body?.contentLength()}")
      }
      return returnResponse
    } catch (e: IOException) {
      // The send failure stays the primary error, and the read failure is attached to it as
      // suppressed.
      if (sendRequestException != null) {
        sendRequestException.addSuppressed(e)
        throw sendRequestException
      }
      throw e
    }
  }
}
