/*
 * Declares storage operations for channels keyed by URL: fetch all, upsert, bulk delete, single
 * lookup and existence check.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel

internal interface BaseChannelDao : BaseDao {
    fun fetchAll(): List<BaseChannel>

    fun upsert(channel: BaseChannel): Long

    fun deleteAll(urls: ArrayList<String>): Int

    fun get(url: String): BaseChannel?

    fun hasChannel(url: String): Boolean
}
