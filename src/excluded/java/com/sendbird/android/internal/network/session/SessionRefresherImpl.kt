/*
 * Refreshes an expired session on a background executor: submitRefreshTask wraps an expiration
 * code and a request timestamp in a RefreshSessionTask. That task's call() reports a revocation,
 * skips a stale request, or makes up to three attempts to get a new auth token from the app and
 * then a new session key. When the websocket is connected the key is requested with the LOGI
 * command, with the REST RefreshSessionKeyRequest as the fallback, and the key is passed to the
 * SessionManagerImpl through onNewSession. All tasks share authToken, which a token fetch
 * overwrites, and lastRefreshedTs, which records the last success. After destroy() the handler is
 * cleared and the executor is stopped.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.internal.network.commands.ws.LogiCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutException
import com.sendbird.android.internal.utils.TimeoutLock
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnThreadOption

import io.sentry.android.core.COm4

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import unnamed.BooleanHolder
import unnamed.CollectionUtils2
import unnamed.ExecutorFactory
import unnamed.LogiResponseCallback
import unnamed.ValueHolder4

internal class SessionRefresherImpl(
    private val context: SendbirdContext,
    private var authToken: String?,
    private var sessionRefresherHandler: SessionManagerImpl?
) {
    /**
     * Every refresh task goes through this executor, and destroy() cancels and stops it.
     */
    private val sessionTaskExecutor = CancelableExecutorService(
        ExecutorFactory.newSingleThreadExecutor("sr_stq", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")
    )

    /**
     * Wall-clock millis of the last successful key refresh. It starts at 0, so the first request
     * with a positive timestamp is never treated as stale.
     */
    private val lastRefreshedTs = AtomicLong(0L)

    fun destroy(force: Boolean) {
        Logger.d("destroy session refresher($force)")
        // Cleared first so that running tasks see a null handler. A token fetch then sends no
        // request, the API path throws "destroyed", and no finished callback is delivered.
        sessionRefresherHandler = null
        sessionTaskExecutor.apply {
            cancelAll(force)
            if (force) {
                COm4.shutdownNowAndAwait(this)
            } else {
                // Non-forced path: queued tasks may still run. The wait below is capped at 100 ms,
                // and a timeout or an interruption is only logged, never thrown.
                shutdown()

                try {
                    val timeToWaitMillis = 100L
                    val success = awaitTermination(timeToWaitMillis, TimeUnit.MILLISECONDS)
                    if (!success) Logger.dev("Timeout elapsed before termination. timeout: $timeToWaitMillis ms")
                } catch (e: InterruptedException) {
                    Logger.dev(e)
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when COm4.isEnabled reports false for the executor or when
     * submission throws, for example after destroy() has stopped the executor.
     */
    @Synchronized
    fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult>? {
        Logger.d("submitRefreshTask. code: $code, requestTs: $requestTs")
        val task = RefreshSessionTask(code, requestTs)
        return try {
            if (COm4.isEnabled(sessionTaskExecutor)) sessionTaskExecutor.submit(task) else null
        } catch (e: Exception) {
            null
        }
    }

    override fun toString(): String {
        return "SessionRefresher(hasAuthToken=${!authToken.isNullOrEmpty()}, expiringSession=${sessionTaskExecutor == null}, lastRefreshedTs=$lastRefreshedTs)"
    }

    /**
     * One refresh attempt chain for one expiration code. expirationCode is mutable because call()
     * walks it through the refresh states (token expired to key expired to 0) as steps succeed or
     * fail.
     */
    inner class RefreshSessionTask(private var expirationCode: Int, private val requestTs: Long) : Callable<SessionRefreshResult> {
        /**
         * Blocks until the app answers onSessionTokenRequired or the configured token timeout
         * passes. A timeout throws code 800500 and any other wait failure throws 800502. A success
         * with a null token is returned as null, and call() reads that as the app declining.
         */
        @Throws(SendbirdException::class)
        private fun fetchTokenFromApp(): String? {
            val tl = TimeoutLock("au-ft", context.options.sessionTokenRefreshTimeoutSec)
            val success = BooleanHolder()
            val newToken = ValueHolder4<String?>()
            Logger.d("request for new token")
            if (sessionRefresherHandler != null) {
                Logger.d("fetchNewToken")
                runOnThreadOption({
                    // The callback runs on another thread, so results travel through the holders.
                    // newToken is set only when liftAndAccept reports success, and success records
                    // the outcome either way.
                    sessionRefresherHandler?.onSessionTokenRequired { token ->
                        tl.liftAndAccept(0, token) { isSuccess, acceptedToken ->
                            if (isSuccess) newToken.value = acceptedToken
                            success.value = isSuccess
                        }
                    }
                }, null)
            }
            try {
                Logger.d("waiting for new token")
                tl.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                tl.shutdown()
            }
            Logger.d("fetch token success : ${success.value}")
            Logger.internalLog(PredefinedTag.DEFAULT, "token : ${if (newToken.value == null) null else "****"}")
            // A failed accept is an error, which is different from an accepted null token, which
            // is returned.
            if (!success.value) throw SendbirdException("Failed to get access token.", 800500)
            return newToken.value
        }

        /**
         * Blocking REST refresh. Every failure leaves as a SendbirdException: non-Sendbird
         * exceptions are wrapped with code 800502 by the catch at the end.
         */
        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByApi(): SessionKeyInfo? {
            return try {
                Logger.d("refreshing by api")

                val user = context.currentUser
                    ?: throw SendbirdConnectionRequiredException("currentUser is not set when trying to refresh the session.")
                // A null handler means destroy() has run, so no request is sent.
                val handler = sessionRefresherHandler ?: throw SendbirdException(
                    "Session refresher has been destroyed.(user logged out)",
                    800502
                )
                val info = handler.serviceList
                val requestBuilder = RefreshSessionKeyRequest(
                    context.appId, authToken, info, false, user
                )
                when (val result = context.requestQueue.sendOnCurrentThread(requestBuilder)) {
                    is Response.Success -> {
                        Logger.d("refresh sessionKey by API succeeded")
                        Logger.internalLog(PredefinedTag.DEFAULT, "refresh sessionKey by API succeeded : ${result.value}")
                        val body = result.value.asJsonObject
                        // A response without "key" yields null, and call() then turns that into a
                        // SessionRefreshError.
                        val newKey = body.getStringOrNull("key") ?: return null
                        // Service strings that Service.from cannot map are dropped rather than
                        // failing the refresh.
                        val services = body.getAsStringList("services")
                            .mapNotNull<String, Service> { serviceString -> Service.from(serviceString) }
                        SessionKeyInfo(newKey, services)
                    }

                    is Response.Failure -> {
                        Logger.d("refresh sessionKey by API failed : $result")
                        throw result.e
                    }
                }
            } catch (e: Exception) {
                throw if (e !is SendbirdException) SendbirdException(e.message, 800502) else e
            }
        }

        /**
         * Sends LOGI over the websocket and waits up to wsResponseTimeoutSec for
         * LogiResponseCallback, which is given the holder and the lock. A timeout or an
         * interruption becomes code 800502.
         */
        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            val logiCommand = LogiCommand(authToken, false)
            Logger.d("logiCommand : $logiCommand")
            val logiResponse = ValueHolder4<ReceiveSBCommand?>()
            val logiLock = TimeoutLock("sr-rskbl", context.options.wsResponseTimeoutSec)
            context.requestQueue.send(true, logiCommand, LogiResponseCallback(logiResponse, logiLock))
            try {
                logiLock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                logiLock.shutdown()
            }
            Logger.d("logiResponse : ${logiResponse.value}")
            // Succeeded yields the key, or null when it has none. Failed rethrows the server's
            // exception so its code can drive the retry logic. Any other value, including no
            // response at all, is an error.
            return when (val response = logiResponse.value) {
                is LogiEventCommand -> when (response) {
                    is LogiEventCommand.Succeeded -> {
                        val loginInfo = response.loginInfo
                        val newKey = loginInfo.newKey ?: return null
                        val services = CollectionUtils2.toList(loginInfo.services)
                        SessionKeyInfo(newKey, services)
                    }

                    is LogiEventCommand.Failed -> {
                        val exception = response.exception
                        Logger.d("received error in LOGI response. $exception")
                        throw exception
                    }
                }

                else -> throw SendbirdException("Didn't receive any response on session key.", 800502)
            }
        }

        /**
         * Prefers LOGI when the websocket is connected. Session-related errors are rethrown so
         * call() can react to their codes; any other LOGI failure falls back to the REST API.
         */
        @Throws(SendbirdException::class)
        private fun tryRefreshSessionKey(): SessionKeyInfo? {
            val connected = context.isWebSocketConnected.get()
            Logger.d("connected : $connected")
            return if (connected) {
                try {
                    refreshSessionKeyByLOGI()
                } catch (e: SendbirdException) {
                    if (SendbirdException.isSessionRelatedError(e.code)) throw e
                    Logger.d("refreshed by LOGI exception : ${Logger.getStackTraceString(e)}")
                    refreshSessionKeyByApi()
                }
            } else {
                refreshSessionKeyByApi()
            }
        }

        /**
         * Runs on the executor. It always ends by notifying the handler, if one is still set, and
         * returning the same result.
         */
        override fun call(): SessionRefreshResult {
            Logger.d("update job start")
            val rst: SessionRefreshResult = when {
                // Revocation is checked before staleness, so a revoked code is reported even for
                // an old request. For example, 400300 gives SessionRevoked with "User has been
                // deactivated".
                SendbirdException.isTokenRevokeError(expirationCode) -> {
                    Logger.d("Revoked error code. $expirationCode")
                    SessionRevoked(
                        when (expirationCode) {
                            400300 -> SendbirdException("User has been deactivated", expirationCode)
                            400301 -> SendbirdException("User is not found", expirationCode)
                            else -> SendbirdException("Session token has been revoked", expirationCode)
                        }
                    )
                }

                // A request stamped before the last success is already covered. For example, a
                // success at 1000 followed by a request stamped 900 gives SessionRefreshed(false)
                // with no network call.
                requestTs < lastRefreshedTs.get() -> {
                    Logger.d("already refreshed.")
                    SessionRefreshed(false)
                }

                // every return@refresh ends the refresh with that result
                else -> run refresh@{
                    // Without an auth token the app is not asked for one first, so the code is
                    // forced to the key-expired value 400309 and only a key refresh is attempted.
                    if (authToken.isNullOrEmpty()) {
                        Logger.d("guest login.")
                        expirationCode = 400309
                    }
                    var doRefreshToken = false
                    val maxRetryCount = 3
                    // Each pass may fetch a token (400302) and then a key (400309). Example:
                    // 400302 fetches token T and sets 400309; LOGI then fails with 400309, so the
                    // next pass skips the token step and retries the key. A starting code other
                    // than these two makes every pass do nothing and ends in
                    // SessionRefreshed(true).
                    repeat(maxRetryCount) { count ->
                        val cntr = count + 1
                        Logger.d("retryCount : $cntr,  tokenExpired : ${expirationCode == 400302}, keyExpired : ${expirationCode == 400309}")
                        // update auth token
                        if (expirationCode == 400302) {
                            val newToken = try {
                                fetchTokenFromApp()
                            } catch (e: SendbirdException) {
                                Logger.d("fetch token exception: $e")
                                return@refresh SessionRefreshError(e)
                            }

                            // The app answered but supplied no token, which is treated as a
                            // revocation rather than a retryable error.
                            if (newToken == null) {
                                val message = "App declined to refresh the session"
                                Logger.i(message)
                                return@refresh SessionRevoked(SendbirdException(message, 800500))
                            }
                            authToken = newToken
                            // The new token is stored for later tasks, and the key must now be
                            // refreshed with it in this same pass.
                            expirationCode = 400309
                            doRefreshToken = true
                            Logger.i("token refresh done")
                        }

                        if (expirationCode == 400309) {
                            try {
                                val newSessionKey = tryRefreshSessionKey()
                                Logger.d("refresh done: $newSessionKey")
                                // A missing key or a false or absent onNewSession result both end
                                // the refresh as an error, without a retry.
                                val refreshed = newSessionKey?.let {
                                    sessionRefresherHandler?.onNewSession(it)
                                } ?: false
                                if (!refreshed) {
                                    val errorMessage = "Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)"
                                    Logger.d(errorMessage)
                                    return@refresh SessionRefreshError(SendbirdException(errorMessage, 800502))
                                }
                                expirationCode = 0
                                lastRefreshedTs.set(System.currentTimeMillis())
                                Logger.i("refreshed on : ${lastRefreshedTs.get()}")
                            } catch (e: SendbirdException) {
                                Logger.dev("refresh exception: $e")
                                when {
                                    e.code == 400302 || e.code == 400309 -> {
                                        expirationCode = e.code
                                        // The server rejected a token that the app supplied during
                                        // this task, so asking again is not tried. Any other
                                        // 400302 or 400309 sets the code for the next pass.
                                        if (doRefreshToken && expirationCode == 400302) {
                                            val errorMessage = "Invalid token passed on from SessionHandler.onSessionTokenRequired()."
                                            Logger.d(errorMessage)
                                            return@refresh SessionRefreshError(SendbirdException(errorMessage, 800502))
                                        }
                                        // A code other than 400302 or 400309 that is not a revoke
                                        // error leaves expirationCode unchanged, so the same key
                                        // refresh is tried on the next pass.
                                        return@repeat
                                    }
                                    SendbirdException.isTokenRevokeError(e.code) -> {
                                        val errorMessage = "Invalid token passed on from SessionHandler.onSessionTokenRequired()."
                                        Logger.d(errorMessage)
                                        return@refresh SessionRevoked(e)
                                    }
                                    else -> return@repeat
                                }
                            }
                            return@refresh SessionRefreshed(true)
                        }
                    }
                    // reached max retry limit
                    if (expirationCode == 400309 || expirationCode == 400302) {
                        // The retries ran out while a token or key step was still pending.
                        val errorMessage = "Max retry for updating session key has exceeded."
                        Logger.d(errorMessage)
                        return@refresh SessionRefreshError(SendbirdException(errorMessage, 800502))
                    }
                    SessionRefreshed(true)
                }
            }
            Logger.d("refresh session result: $rst, queued count: ${sessionTaskExecutor.count()}")
            // Runs for every outcome, including revoked and stale requests, unless destroy() has
            // cleared the handler.
            sessionRefresherHandler?.onRefreshSessionTaskFinished(rst)
            return rst
        }
    }
}
