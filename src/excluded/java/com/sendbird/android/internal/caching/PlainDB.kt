/*
 * Gives the local cache its SQLite storage. open builds a PlainDatabaseHelper, takes its writable
 * and readable databases and hands them to the channel and message DAO implementations, which
 * channelDao and messageDao return. open and close are synchronized on the instance, so isOpened
 * and helper change together. The DAOs stay null until the first successful open.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.SQLException
import com.sendbird.android.LocalCacheCallback
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

internal class PlainDB : DB {
    private var helper: PlainDatabaseHelper? = null
    private var channelDaoImpl: BaseChannelDaoImpl? = null
    private var messageDaoImpl: MessageDaoImpl? = null

    override var isOpened: Boolean = false
        private set

    override val channelDao: BaseChannelDao?
        get() = channelDaoImpl

    override val messageDao: MessageDao?
        get() = messageDaoImpl

    @Synchronized
    @Throws(SQLException::class)
    override fun open(
        context: Context,
        handler: LocalCacheCallback
    ): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")

        Logger.dev(">> SendbirdChat database onStarted")
        // A repeated open returns the same instance and still calls onCompleted, so the callback
        // fires on every call.
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        PlainDatabaseHelper(context, handler).let {
            // Getting the database runs the helper's onConfigure and then onCreate or onUpgrade,
            // so any schema migration finishes before the DAOs are built. A SQLException thrown
            // here leaves isOpened false.
            val writableDB = it.writableDatabase
            val readableDB = it.readableDatabase
            channelDaoImpl = BaseChannelDaoImpl(writableDB, readableDB)
            messageDaoImpl = MessageDaoImpl(writableDB, readableDB)
            helper = it
        }
        isOpened = true

        handler.onCompleted()
        return this
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        // helper is null if open never succeeded. A later open builds a new helper.
        helper?.close()
        isOpened = false
    }
}
