/*
 * Gathers SDK statistics into three collectors, one per StatConfigType, and decides whether they
 * may be uploaded from a four-value State driven by connection events. The append method hands
 * each stat to a single-thread worker. The worker filters the stat by allowed type, stores it in
 * the matching collector and asks that collector to try sending. Collectors flush through
 * onStatFlushed, which uploads synchronously through the chat request queue and counts consecutive
 * failures. onEvent maps authentication, login and logout commands to state changes, and setState
 * notifies every collector on the worker whenever the state actually changes.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.AppInfo
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.collector.DailyStatRepository
import com.sendbird.android.internal.stats.collector.DefaultStatRepository
import com.sendbird.android.internal.stats.collector.RealtimeStatRepository
import com.sendbird.android.internal.stats.collector.StatCollectorContract
import com.sendbird.android.internal.stats.collector.StatCollectorContractImpl
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TaskQueue

import io.sentry.android.core.submitIfEnabled

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import unnamed.ExecutorFactory

internal class StatCollectorManager(
    private val context: SendbirdContext,
) : EventListener {
    /**
     * Only ENABLED lets this manager trigger or perform uploads. What a collector keeps in the
     * other states is decided by appendStats and onStatStatusChanged, which receive the current
     * state.
     */
    enum class State {
        PENDING,

        ENABLED,

        DISABLED,

        COLLECT_ONLY,
    }

    /**
     * Starts out allowing every stat type in the attribute table, and applyAllowedStatTypes
     * narrows it after login. It is changed and read on the worker, and sendStatsIfPossible hands
     * collectors a copy.
     */
    private val allowedStatTypes = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet()
    /**
     * Created on first use, which happens when onStatFlushed needs the device id.
     */
    private val statPrefs: StatPrefs by lazy { StatPrefs(context.applicationContext) }
    /**
     * The single thread runs repository init, appends, allowed-type updates, status notifications
     * and pending sends one at a time, in the order they were submitted.
     */
    private val worker: ExecutorService =
        ExecutorFactory.newSingleThreadExecutor("st-bw", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")

    /**
     * Counts uploads that have failed in a row. It is reset to 0 by a successful upload and by
     * initializeCollectorState.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Assigned only in setState.
     */
    private var state = State.PENDING

    /**
     * Each collector wraps its repository and reports flushes back through onStatFlushed. The
     * daily collector is the only one built with useLinkedList set.
     */
    private val collectors =
        mapOf(
            StatConfigType.DAILY to DailyStatRepository(context.applicationContext),
            StatConfigType.DEFAULT to DefaultStatRepository(context.applicationContext),
            StatConfigType.REALTIME to RealtimeStatRepository(context.applicationContext),
        ).map {
            it.key to
                StatCollectorContractImpl(
                    statConfigType = it.key,
                    repository = it.value,
                    statFlushedCallback = { stats -> onStatFlushed(stats) },
                    useLinkedList = it.value is DailyStatRepository,
                )
        }.toMap()

    /**
     * These instances are changed in place by initializeCollectorState. DAILY waits at least 86400
     * s between uploads, while DEFAULT and REALTIME keep the 3-hour default.
     */
    private val statConfigs =
        mapOf(
            StatConfigType.DEFAULT to StatConfig(),
            StatConfigType.DAILY to
                StatConfig(
                    minIntervalSec = TimeUnit.DAYS.toSeconds(1),
                ),
            StatConfigType.REALTIME to StatConfig(),
        )

    /**
     * This is the first task submitted to the single-thread worker, so repositories finish
     * initializing before any appended stat is processed.
     */
    init {
        worker.submitIfEnabled { initRepositories() }
    }

    private fun initRepositories() {
        collectors.values.forEach { it.repository.initInBackground() }
    }

    /**
     * Runs on the worker. It returns false when the type is not allowed or no collector exists for
     * its config type. After a successful append it attempts an immediate, non-forced send, which
     * is a no-op unless the state is ENABLED.
     */
    private fun appendStat(stat: BaseStat): Boolean {
        Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
        if (stat.type !in allowedStatTypes) return false
        var result = false
        collectors[stat.type.statConfigType]?.let { collector ->
            result = collector.appendStats(state, stat)
            Logger.dev("append to repo: ${collector.repository::class.java.simpleName}, appended: $result")
            if (result) {
                val statConfig = getStatConfigOrDefault(stat.type.statConfigType)
                sendStatsIfPossible(statConfig, collector, force = false, delayMs = 0L)
            }
        }
        return result
    }

    private fun notifyStatusChanged(value: State) {
        collectors.forEach { (statConfigType, contract) ->
            val statConfig = getStatConfigOrDefault(statConfigType)
            contract.onStatStatusChanged(value, statConfig)
        }
    }

    /**
     * Example: if attributesInUse contains one table key plus some unknown attribute, only that
     * key's stat types stay allowed and the unknown one is ignored. Collectors then drop stored
     * stats whose types are no longer allowed.
     */
    private fun applyAllowedStatTypes(appInfo: AppInfo) {
        allowedStatTypes.clear()
        allowedStatTypes.addAll(
            appInfo.attributesInUse
                .intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
                .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }.flatten(),
        )
        collectors.forEach { (_, contract) -> contract.clearDisallowedStats(allowedStatTypes) }
    }

    /**
     * Forces every collector to attempt a send with no delay value. It is skipped entirely unless
     * the state is ENABLED.
     */
    private fun sendPendingStats() {
        if (state != State.ENABLED) return
        collectors.forEach { (statConfigType, contract) ->
            val statConfig = getStatConfigOrDefault(statConfigType)
            sendStatsIfPossible(statConfig, contract, force = true, delayMs = null)
        }
    }

    /**
     * Collectors call this to upload a batch. It holds the same monitor as setState and blocks the
     * caller on get() until the request queue answers. Refusals return a Failure whose second
     * argument is false.
     */
    private fun onStatFlushed(stats: List<BaseStat>): Response {
        synchronized(this) {
            Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")
            if (state != State.ENABLED) {
                return Response.Failure(
                    SendbirdException("The upload request failed due to the state is not enabled", 800220),
                    false,
                )
            }
            // Example: after 21 failed uploads in a row retryCount is 21, which is greater than
            // 20, so the next flush switches to COLLECT_ONLY without sending.
            if (retryCount.get() > 20) {
                setState(State.COLLECT_ONLY)
                return Response.Failure(
                    SendbirdException("The upload request failed due to the retry count being exceeded.", 800270),
                    false,
                )
            }
            val deviceId = statPrefs.getDeviceId()

            val uploadStatRequest =
                UploadStatsRequest(
                    statArray = stats.map { it.toJson() },
                    deviceId = deviceId,
                )
            // Any Failure increments retryCount, and any other response resets it to 0.
            return SendbirdChat
                .sendbirdChatMain(true)
                .requestQueue
                .send(uploadStatRequest, null)
                .get()
                .also { response ->
                    if (response is Response.Failure) {
                        // 403200: uploads are forbidden, keep collecting only
                        if (response.e.code == 403200) {
                            setState(State.COLLECT_ONLY)
                        }
                        retryCount.incrementAndGet()
                    } else {
                        retryCount.set(0)
                    }
                }
        }
    }

    /**
     * All three types are keys of statConfigs, so the fresh default is returned only for a type
     * missing from that map.
     */
    private fun getStatConfigOrDefault(statConfigType: StatConfigType): StatConfig {
        return statConfigs.getOrElse(statConfigType) { StatConfig() }
    }

    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        contract: StatCollectorContract,
        force: Boolean,
        delayMs: Long?,
    ) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != State.ENABLED) return
        contract.tryToSendStats(
            statConfig = statConfig,
            allowedStatTypes = allowedStatTypes.toSet(),
            force = force,
            delayMs = delayMs,
        )
    }

    /**
     * Callable from any thread, and returns without waiting for the append. Local-cache event
     * stats are dropped while the local cache is off. When submitIfEnabled yields no future, the
     * caller gets TaskQueue.dummyFuture(false).
     */
    internal fun append(stat: BaseStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")
        if (stat is LocalCacheEventStat && !context.useLocalCache) {
            Logger.dev("ignoring local cache event stat because useLocalCache is false.")
            return TaskQueue.dummyFuture(false)
        }
        return worker.submitIfEnabled { appendStat(stat) } ?: TaskQueue.dummyFuture(false)
    }

    /**
     * shutdownNow interrupts the worker and discards queued tasks before the collectors are
     * destroyed.
     */
    internal fun destroy() {
        Logger.dev("destroy")
        worker.shutdownNow()
        collectors.values.forEach { it.destroy() }
    }

    /**
     * The state becomes ENABLED when the app uses at least one stats attribute and uploads are
     * allowed. It becomes COLLECT_ONLY when attributes are used but uploads are not allowed, and
     * DISABLED when no attribute is used. Allowed types change later on the worker, while configs
     * are merged at once, only for the keys "default", "daily" or "realtime" present in
     * loginInfo.statConfigs.
     */
    internal fun initializeCollectorState(loginInfo: LoginInfo) {
        val appInfo = loginInfo.appInfo
        setState(
            if (appInfo.attributesInUse.intersect(SDK_STATS_ATTRIBUTE_TABLE.keys).isNotEmpty()) {
                if (appInfo.allowSdkStatsUpload) State.ENABLED else State.COLLECT_ONLY
            } else {
                State.DISABLED
            },
        )
        retryCount.set(0)
        worker.submitIfEnabled { applyAllowedStatTypes(appInfo) }
        statConfigs.keys.forEach { key ->
            loginInfo.statConfigs[key.value]?.let { value ->
                statConfigs[key]?.mergeFromApi(value)
            }
        }
    }

    /**
     * completionHandler runs after every command, handled or not.
     */
    override fun onEvent(
        command: Command,
        completionHandler: () -> Unit,
    ) {
        when (command) {
            is AuthenticatingCommand -> {
                setState(State.PENDING)
            }
            is AuthenticatedCommand -> {
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.loginInfo)
                } else {
                    Logger.dev("onAuthenticated. state: $state")
                }
                // Queued after the tasks submitted by initializeCollectorState, so the pending
                // send sees the updated allowed types and state notifications.
                worker.submitIfEnabled { sendPendingStats() }
            }
            is LogiEventCommand.Succeeded -> {
                initializeCollectorState(command.loginInfo)
            }
            is LogoutCommand -> {
                setState(State.DISABLED)
            }
            else -> Unit
        }
        completionHandler()
    }

    /**
     * Shares the instance monitor with onStatFlushed. Setting the current value again submits no
     * notification.
     */
    @Synchronized
    internal fun setState(value: State) {
        val changed = state != value
        state = value
        if (changed) {
            worker.submitIfEnabled { notifyStatusChanged(value) }
        }
    }
}
