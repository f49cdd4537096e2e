/*
 * Wraps one delegate chosen by the constructor, either a response parser or a ReentrantLock, and
 * casts it to whatever type the called method needs. The Int constructor gives an instance for
 * lock and unlock, and the other two give parsers.
 */
package unnamed

import com.braintreepayments.api.AuthorizationException
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.UnprocessableEntityException
import java.net.HttpURLConnection
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockedResponseParser : ResponseParser, Lockable {
    val delegate: Any

    constructor() {
        delegate = DefaultResponseParser(0)
    }

    @Throws(Exception::class)
    override fun parse(code: Int, connection: HttpURLConnection): String {
        // AuthorizationException is rebuilt from an ErrorWithResponse with status 403 and the same
        // message, UnprocessableEntityException becomes an ErrorWithResponse with 422, and any
        // other exception passes through unchanged.
        try {
            return (delegate as ResponseParser).parse(code, connection)
        } catch (authorizationException: AuthorizationException) {
            val errorWithResponse =
                ErrorWithResponse(HttpURLConnection.HTTP_FORBIDDEN, authorizationException.message)
            throw AuthorizationException(errorWithResponse.Z)
        } catch (unprocessableEntityException: UnprocessableEntityException) {
            throw ErrorWithResponse(
                422,
                unprocessableEntityException.message
            )
        }
    }

    override fun lock() {
        (delegate as Lock).lock()
    }

    override fun unlock() {
        (delegate as Lock).unlock()
    }

    constructor(responseParser: HttpResponseParser) {
        delegate = responseParser
    }

    constructor(i: Int) {
        delegate = ReentrantLock()
    }
}
