/*
 * Adapts the base channel handler for feed channels by overriding fifteen callbacks with final,
 * empty bodies, so a subclass implements only the callbacks left open.
 */
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import unnamed.SerializerAnnotation

/**
 * An abstract implementation of the [BaseChannelHandler] class that processes events related to [FeedChannel].
 * Callbacks that do not apply to feed channels are final and do nothing.
 */
public abstract class FeedChannelHandler : BaseChannelHandler() {
    /**
     * Because each override here is final, a subclass that tries to override it will not compile,
     * and any event routed here is accepted and dropped.
     */
    @SerializerAnnotation
    final override fun onChannelFrozen(channel: BaseChannel) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onChannelUnfrozen(channel: BaseChannel) { /* EMPTY */ }

    /**
     * The meta counter callbacks receive mutable maps and lists, but these bodies never touch
     * them, so the caller's collections are left unchanged.
     */
    @SerializerAnnotation
    final override fun onMetaCountersCreated(channel: BaseChannel, metaCounters: MutableMap<String, Int>) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onMetaCountersDeleted(channel: BaseChannel, keys: MutableList<String>) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onMetaCountersUpdated(channel: BaseChannel, metaCounters: MutableMap<String, Int>) { /* EMPTY */ }

    /**
     * Meta data creation, deletion and updates are dropped the same way as meta counters, so
     * key-value changes on a feed channel cannot be seen through this handler.
     */
    @SerializerAnnotation
    final override fun onMetaDataCreated(channel: BaseChannel, metaData: MutableMap<String, String>) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onMetaDataDeleted(channel: BaseChannel, keys: MutableList<String>) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onMetaDataUpdated(channel: BaseChannel, metaData: MutableMap<String, String>) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onOperatorUpdated(channel: BaseChannel) { /* EMPTY */ }

    /**
     * Reaction and thread info events arrive with their own event objects, which are ignored here,
     * so subclasses get no per-message reaction or thread updates.
     */
    @SerializerAnnotation
    final override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) { /* EMPTY */ }

    /**
     * Ban and mute pass a RestrictedUser, while unban and unmute pass a plain User; all four are
     * dropped, so changes to a user's restrictions cannot be seen here.
     */
    @SerializerAnnotation
    final override fun onUserBanned(channel: BaseChannel, user: RestrictedUser) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onUserMuted(channel: BaseChannel, user: RestrictedUser) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onUserUnbanned(channel: BaseChannel, user: User) { /* EMPTY */ }

    @SerializerAnnotation
    final override fun onUserUnmuted(channel: BaseChannel, user: User) { /* EMPTY */ }
}
