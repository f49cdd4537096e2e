/*
 * Declares a sealed base type for message sync parameters, with no members of its own.
 */
package com.sendbird.android.internal.caching.sync

internal sealed class MessageSyncParams
