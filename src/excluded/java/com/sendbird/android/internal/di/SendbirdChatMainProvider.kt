/*
 * Builds a SendbirdChatMain from init parameters and an application state handler. It first
 * creates the broadcaster, network receiver, context and event dispatcher, then passes them to the
 * command factory, the current user manager and the main object. The four client and database
 * providers come from the constructor with shared defaults and are passed to the main object
 * unchanged. LineTimeLogger marks separate each construction step.
 */
package com.sendbird.android.internal.di

import android.content.Context
import android.net.ConnectivityManager

import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

import unnamed.ApiClientProvider
import unnamed.RequestQueueProvider
import unnamed.WebSocketClientProvider

internal class SendbirdChatMainProvider(
    private val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    private val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    private val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
    private val dbProvider: DbProvider = defaultDbProvider
) {
    internal fun provideSendbirdChatMain(params: InitParams, applicationStateHandler: ApplicationStateHandler): SendbirdChatMain {
        // The labelled marks between steps come before and after each object below is built.
        LineTimeLogger.add("a")
        val broadcaster = Broadcaster(true)
        LineTimeLogger.add("b")
        val systemService = params.context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The cast throws if the service is null or is not a ConnectivityManager, so building
        // fails for such a context.
        val connectivityManager = systemService as ConnectivityManager
        LineTimeLogger.add("c")
        val networkReceiver = NetworkReceiver(connectivityManager)
        LineTimeLogger.add("d")
        val context = SendbirdContext(
            initParams = params,
            networkReceiver = networkReceiver,
            broadcaster = broadcaster,
            isActive = applicationStateHandler.isActive()
        )
        LineTimeLogger.add("e")
        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("f")
        // Receives the same context and dispatcher that the user manager and the main object get
        // later.
        val commandFactory = CommandFactoryImpl(context, eventDispatcher)
        LineTimeLogger.add("g")
        val currentUserManager = CurrentUserManager(
            context = params.context,
            sendbirdContext = context,
            eventDispatcher = eventDispatcher
        )
        LineTimeLogger.add("h")
        LineTimeLogger.add("scm_main_create")
        // Gets the same broadcaster, network receiver, context and dispatcher created above,
        // together with this provider's four constructor providers.
        val result = SendbirdChatMain(
            appId = params.appId,
            broadcaster = broadcaster,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = networkReceiver,
            currentUserManager = currentUserManager,
            context = context,
            eventDispatcher = eventDispatcher,
            commandFactory = commandFactory,
            webSocketClientProvider = webSocketClientProvider,
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider,
            dbProvider = dbProvider
        )
        LineTimeLogger.add("scm_main_create_done")
        LineTimeLogger.add("i")
        return result
    }

    /**
     * Equal only when all four providers compare equal pairwise.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SendbirdChatMainProvider -> false
            else -> {
                webSocketClientProvider == other.webSocketClientProvider &&
                    requestQueueProvider == other.requestQueueProvider &&
                    apiClientProvider == other.apiClientProvider &&
                    dbProvider == other.dbProvider
            }
        }
    }

    /**
     * Mixes three providers with the multiplier 31, so hashes 1, 2 and 3 give (31·1+2)·31+3 =
     * 1026. dbProvider is left out, but objects that are equal still hash alike, because equality
     * checks all four.
     */
    override fun hashCode(): Int {
        var hash = webSocketClientProvider.hashCode()
        hash = 31 * hash + requestQueueProvider.hashCode()
        hash = 31 * hash + apiClientProvider.hashCode()
        return hash
    }
}
