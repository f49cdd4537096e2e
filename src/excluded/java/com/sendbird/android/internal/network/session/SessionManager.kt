package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SessionInterface

/**
 *
 * Centralize data storage and management of sessions and sessionKeys for the lifecycle of the application.
 * - Unique lifecycle for each user account
 * - Real-time management of access tokens & sessions
 * - manages the privilege level of sessions and sessionKeys
 *
 */
internal interface SessionManager : SessionInterface, EventListener
