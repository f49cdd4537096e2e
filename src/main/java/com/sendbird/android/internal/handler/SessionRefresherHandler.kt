package com.sendbird.android.internal.handler

/**
 * A handler to refresh a session.
 *
 */
// An empty handler
internal interface SessionRefresherHandler
