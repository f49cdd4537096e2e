/*
 * Loads the group channel list for a query page by page, upserting each page into the local
 * database and handing the page's channel URLs and cursor to a handler. The query itself is the
 * shared state: nextBlocking advances its token and hasNext after every request, and run reads
 * them to decide whether to continue. The loop runs while the base lifecycle allows, local caching
 * is enabled and the query has a next page. A 400111 error clears the token in the query and in
 * LocalCachePrefs and restarts from the first page. The lifecycle ends DONE when the query is
 * exhausted, otherwise DISPOSED.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelUpsertMode
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonObject

internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String,
) : BaseSync<ChannelSyncResult>(context, channelManager) {
    /**
     * Read on every request built in nextBlocking; true until setPaidCall turns it off.
     */
    private var isPaidCall = true
    override val tag: String
        get() = ChannelSync::class.simpleName.orEmpty()

    @Synchronized
    fun run(handler: RunLoopHandler<ChannelSyncResult>) {
        Logger.dt(
            PredefinedTag.CHANNEL_SYNC,
            "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )
        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            while (shouldContinueLoading()) {
                val channelSyncResultUrls: List<String> = try {
                    nextBlocking()
                } catch (e: Exception) {
                    when ((e as? SendbirdException)?.code) {
                        400111 -> {
                            // invalidate token.
                            query.token = ""
                            // Also clears the persisted token stored under this query order's key,
                            // so a later sync does not resume from the rejected token.
                            LocalCachePrefs.putString(query.order.lastSyncedToken(), "")
                            // Forces shouldContinueLoading to allow another pass, which
                            // re-requests from the first page; continue skips the handler for the
                            // failed attempt.
                            query.hasNext = true
                            continue
                        }

                        else -> {
                            // Any other failure, including non-Sendbird exceptions with no code,
                            // ends the loop wrapped in a SendbirdException.
                            throw SendbirdException(cause = e)
                        }
                    }
                }
                with(query) {
                    Logger.dt(
                        PredefinedTag.CHANNEL_SYNC,
                        "[$syncTag] next() result list : ${channelSyncResultUrls.size}, hasNext: ${this.hasNext}, token: ${this.token}"
                    )
                }
                // Captures the token and hasNext as nextBlocking just left them on the query.
                val result = ChannelSyncResult(channelSyncResultUrls, query.token, query.hasNext)
                handler.onSuccess(result)
            }
        } finally {
            // Runs on normal exit and on exceptions; hasNext still true means the loop stopped
            // early, so the sync is DISPOSED rather than DONE.
            if (!query.hasNext) changeLifecycle(SyncLifeCycle.DONE) else changeLifecycle(
                SyncLifeCycle.DISPOSED
            )
        }
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    // Marks the requests of this sync as unpaid calls.
    internal fun setPaidCall() {
        this.isPaidCall = false
    }

    override fun shouldContinueLoading(): Boolean {
        Logger.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}")
        // All three must hold; for example, disabling the local cache stops the loop before the
        // next request even if more pages remain.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    /**
     * Builds a list request from the query's current token and filters, advances the query's
     * cursor from the response, and returns the URLs produced by upserting the page.
     */
    private fun nextBlocking(): List<String> {
        with(query) {
            Logger.devt(
                PredefinedTag.CHANNEL_SYNC,
                ">> ChannelSync[$syncTag]::nextBlocking(). hasNext: $hasNext, token: $token"
            )
            // perform request
            val response = requestOrThrow(
                GetGroupChannelListRequest(
                    _token = token,
                    _limit = limit,
                    _includeEmpty = includeEmpty,
                    _includeFrozen = includeFrozen,
                    _order = order.value,
                    metaDataOrderKeyFilter = metaDataOrderKeyFilter,
                    myMemberStateFilter = myMemberStateFilter,
                    filterMode = params.filterMode,
                    filter = params.filter,
                    userIdsIncludeFilterQueryType = userIdsIncludeFilterQueryType,
                    searchQuery = searchQuery,
                    searchFields = searchFields,
                    customTypeStartsWithFilter = customTypeStartsWithFilter,
                    channelUrlsFilter = channelUrlsFilter,
                    channelNameContainsFilter = channelNameContainsFilter,
                    customTypesFilter = customTypesFilter,
                    includeMetaData = includeMetadata,
                    superChannelFilter = superChannelFilter,
                    publicChannelFilter = publicChannelFilter,
                    unreadChannelFilter = unreadChannelFilter,
                    hiddenChannelFilter = hiddenChannelFilter,
                    metaDataKey = metaDataKey,
                    metaDataValues = metaDataValues,
                    metaDataValueStartsWith = metaDataValueStartsWith,
                    includeChatNotification = includeChatNotification,
                    createdBeforeSec = createdBeforeSec,
                    createdAfterSec = createdAfterSec,
                    root = false,
                    currentUser = context.currentUser,
                    okHttpType = OkHttpType.BACK_SYNC
                ).apply { this@apply.setPaidCall(isPaidCall) }
            )
            // Throwing here lets run's catch inspect the SendbirdException code.
            if (response is Response.Failure) throw response.e
            response as Response.Success
            val json = response.value as JsonObject
            // A missing "next" is treated as an empty string, which ends paging.
            val next = json.getStringOrDefault("next", "")
            // an empty next token means there are no more pages
            if (next.isEmpty()) hasNext = false
            // Stored even when empty, so after the last page the query's token is "".
            token = next
            val ts = json.getLongOrNull("ts")
            // Each channel JSON gets the response's "ts" when present; onEach returns the same
            // list.
            val jsonArray = json.getAsJsonObjectList("channels").onEach {
                it.addIfNonNull("ts", ts)
            }
            // These upserted URLs become ChannelSyncResult.urlList in run.
            return channelManager.upsertChannelsFromJson(jsonArray, ChannelUpsertMode.DB)
        }
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
