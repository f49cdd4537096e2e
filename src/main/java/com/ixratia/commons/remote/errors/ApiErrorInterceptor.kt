/*
 * OkHttp interceptor that turns request failures into WheelyApiException. Successful,
 * informational and 304 responses pass through, and any other status throws
 * NonSuccessfulRequestException. Every thrown error except RefreshTokenException leaves wrapped
 * with a WheelyApiError and the request path. The catch order matters because the specific
 * branches must match before the Throwable branch.
 */
package com.ixratia.commons.remote.errors

import com.ixratia.commons.auth.RefreshTokenException
import com.ixratia.commons.remote.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.pathOf

class ApiErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val response = chain.proceed(request)

            if (response.isSuccessful || isHandled(response.code)) {
                response
            } else {
                // Converted into a WheelyApiException by the Throwable branch below.
                throw NonSuccessfulRequestException(
                    response.code,
                    response.body?.string(),
                    response.message,
                )
            }
        } catch (exception: RefreshTokenException) {
            // Rethrown as is, so it is not wrapped by the Throwable branch.
            throw exception
        } catch (exception: NoConnectionException) {
            val parsed = WheelyApiError.Generic(type = WheelyApiError.Type.CONNECTION_ISSUE)
            throw WheelyApiException(parsed, exception.path, exception)
        } catch (exception: WheelyApiException) {
            // An exception that is already wrapped keeps its error; only a missing path is filled
            // in from the request URL.
            exception.apply {
                if (path == null) {
                    path = chain.request().url.pathOf()
                }
            }
            throw exception
        } catch (exception: Throwable) {
            val parsed = ErrorParser.fromThrowable(0, exception)
            throw WheelyApiException(parsed, chain.request().url.pathOf(), exception)
        }
    }

    // Informational responses and 304 Not Modified are passed through unchanged.
    private fun isHandled(code: Int): Boolean = code in 100..199 || code == 304
}
