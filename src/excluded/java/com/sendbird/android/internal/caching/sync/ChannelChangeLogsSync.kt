/*
 * Pulls group channel change logs page by page in a blocking loop, writes updated channels to the
 * database through the channel manager, drops deleted ones from the cache, and passes each page to
 * a handler. run starts from a token or timestamp taken from UserManager.getTokenOrTs, then
 * follows the server's "next" token until no more pages are reported, the token comes back empty,
 * or shouldContinueLoading says stop. An error with code 400111 invalidates the stored token and
 * retries from a freshly derived starting point, up to MAX_RETRY_COUNT attempts. The lifecycle
 * ends DONE when every page was read, otherwise DISPOSED. setPaidCall only affects requests made
 * after it is called.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelUpsertMode
import com.sendbird.android.internal.channel.ChangeLogsTokenDataSource
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.internal.user.UserManager
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.google.gson.JsonObject

internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: ChangeLogsTokenDataSource,
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 failures within one run; reset at the start of each run but not after a
     * successful page.
     */
    private var retryCount = 0
    /**
     * Read on every request built in getMyGroupChannelChangeLogsBlocking; true until setPaidCall
     * turns it off.
     */
    private var isPaidCall = true

    override val tag: String
        get() = ChannelChangeLogsSync::class.simpleName.orEmpty()

    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")
        // A run needs either a non-empty token or a positive default timestamp; for example a null
        // token with defaultTimestamp 0 is rejected with code 400111.
        val isInvalidToken = tokenDataSource.token.isNullOrEmpty() && tokenDataSource.defaultTimestamp <= 0L
        if (isInvalidToken) {
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    @Synchronized
    fun run(handler: RunLoopHandler<ChannelChangeLogsResult>) {
        retryCount = 0
        Logger.dev(">> ChannelChangeLogsSync::run()")
        changeLifecycle(SyncLifeCycle.RUNNING)
        var hasMore = true
        // Left holds a token, as set from each page's "next" below; the other side holds a
        // timestamp.
        var tokenOrTs: Either<String, Long> = UserManager.getTokenOrTs(tokenDataSource)
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                val result: ChannelChangeLogsResult = try {
                    getMyGroupChannelChangeLogsBlocking(tokenOrTs).apply {
                        // Without a token there is no cursor for the next request, so the loop
                        // stops even if the server reported more pages.
                        if (token.isNullOrEmpty()) {
                            Logger.devt(PredefinedTag.CHANNEL_SYNC, "token is [$token]. turning off hasMore (actual ${this.hasMore}).")
                            hasMore = false
                        } else {
                            tokenOrTs = Either.Left(token)
                            hasMore = this.hasMore
                        }
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error with token: $e")
                    // A non-SendbirdException has no code, so it falls to the else branch and is
                    // wrapped.
                    when ((e as? SendbirdException)?.code) {
                        400111 -> {
                            // invalidate token.
                            tokenDataSource.invalidateToken()
                            // set  token or ts again
                            tokenOrTs = UserManager.getTokenOrTs(tokenDataSource)

                            retryCount += 1

                            // Trace: the first and second 400111 make retryCount 1 and 2 and
                            // retry; the third makes it 3, which is not below 3, so the error is
                            // rethrown. continue also skips handler.onSuccess for the failed
                            // attempt.
                            if (retryCount < MAX_RETRY_COUNT) {
                                // continue the while loop, and re-run the request
                                continue
                            } else {
                                // give up for good
                                Logger.dev("exceeded max retry count.")
                                throw e
                            }
                        }

                        else -> {
                            throw SendbirdException(cause = e)
                        }
                    }
                }
                // Called once per page, on the thread running the loop, after the cache and
                // database were already updated.
                handler.onSuccess(result)
            }
        } finally {
            // Runs on normal exit and on exceptions; hasMore still true means the loop stopped
            // early (an error, or shouldContinueLoading returned false), so the sync is DISPOSED
            // instead of DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    private fun getMyGroupChannelChangeLogsBlocking(
        tokenOrTs: Either<String, Long>
    ): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($tokenOrTs)")
        val user = SendbirdChat.getCurrentUser()
        // requestOrThrow returns a Response; a Failure is rethrown below so run's error handling
        // sees its code.
        when (val response = requestOrThrow(
            MyGroupChannelChangeLogRequest(
                tokenOrTs = tokenOrTs,
                params = params,
                currentUser = user,
                okHttpType = OkHttpType.BACK_SYNC
            ).apply { this@apply.setPaidCall(isPaidCall) }
        )) {
            is Response.Success -> {
                val json = response.value as JsonObject
                Logger.dev("ChannelChangeLogsResult::newInstance(keepInMem=false): $json")
                val ts = json.getLongOrNull("ts")
                val updatedChannelJson: List<JsonObject> = json.getAsJsonObjectList("updated")
                // Copies the page's "ts" into each updated channel's JSON before the upsert;
                // skipped when the response has no "ts".
                ts?.let { time -> updatedChannelJson.forEach { it.addProperty("ts", time) } }
                val updatedChannelUrls = channelManager.upsertChannelsFromJson(updatedChannelJson, ChannelUpsertMode.DB)
                // Channels are read back from the cache after the upsert; URLs missing from the
                // cache or not group channels are dropped, so this list can be shorter than
                // updatedChannelUrls.
                val updatedChannels = updatedChannelUrls.mapNotNull {
                    channelManager.channelCacheManager.getChannelFromCache(it)
                }.filterIsInstance<GroupChannel>()
                val deletedChannelUrls = json.getAsStringList("deleted")
                // Deletions are applied with updateMessage = false.
                channelManager.channelCacheManager.deleteChannels(deletedChannelUrls, updateMessage = false)
                return ChannelChangeLogsResult(
                    updatedChannels = updatedChannels,
                    updatedChannelUrls = updatedChannelUrls,
                    deletedChannelUrls = deletedChannelUrls,
                    hasMore = json.getBooleanOrDefault("has_more", false),
                    token = json.getStringOrNull("next")
                )
            }

            is Response.Failure -> throw response.e
        }
    }

    // Marks the requests of this sync as unpaid calls.
    internal fun setPaidCall() {
        // There is no way to set it back to true on this instance.
        this.isPaidCall = false
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }

    companion object {
        /**
         * Total 400111 failures tolerated per run before the error is rethrown.
         */
        private const val MAX_RETRY_COUNT = 3
    }
}
