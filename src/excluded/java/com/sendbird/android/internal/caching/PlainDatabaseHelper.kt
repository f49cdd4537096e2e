/*
 * Defines the cache's SQLite schema, a channel table and a message table, and handles its
 * lifecycle through SQLiteOpenHelper callbacks. The framework calls onConfigure first. It then
 * calls onCreate for a new file, or onUpgrade when the stored version is below DATABASE_VERSION,
 * and finally onOpen. Table and MessageTable hold the names used in the SQL here. Their CREATE
 * strings serve both fresh creation and the full rebuild during upgrade.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sendbird.android.LocalCacheCallback
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs

/**
 * The application context is passed, so the helper holds no shorter-lived context.
 */
internal class PlainDatabaseHelper(context: Context, private val handler: LocalCacheCallback) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        private const val DATABASE_NAME = "sendbird_master.db"
        /**
         * Stores older than this version are rebuilt from empty. A store at exactly this version
         * gets only the incremental change.
         */
        private const val DATABASE_VERSION_04_05 = 4005
        /**
         * Raising this value makes existing installs run onUpgrade, which needs a branch for the
         * new version.
         */
        private const val DATABASE_VERSION = 4006
    }

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        with(db) {
            // onConfigure runs before create and upgrade, so connection settings such as turning
            // off write-ahead logging must go here.
            disableWriteAheadLogging()
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")

        Logger.dev(">> SendbirdChat database onCreate")

        // Both statements use IF NOT EXISTS, so running them again against existing tables changes
        // nothing.
        db.execSQL(Table.CREATE)
        db.execSQL(MessageTable.CREATE)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")

        Logger.dev(">> SendbirdChat database has been opened")
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")

        // The callback is told about every upgrade before any schema change runs.
        handler.onUpgrade(oldVersion, newVersion)
        // With oldVersion 4003 this branch drops both tables, losing all cached channels and
        // messages, and recreates them from the current schema. With 4005 the else-if branch runs
        // instead.
        if (oldVersion < DATABASE_VERSION_04_05) {
            db.execSQL("DROP TABLE IF EXISTS ${Table.NAME}")
            db.execSQL(Table.CREATE)
            db.execSQL("DROP TABLE IF EXISTS ${MessageTable.NAME};")
            db.execSQL(MessageTable.CREATE)
            // reset sync tokens
            LocalCachePrefs.apply {
                remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
                remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
                remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
                remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
                remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
                remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
                remove("KEY_CHANNEL_SYNC_COMPLETE")
                remove("KEY_FASTEST_COMPLETED_ORDER")
                remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
                remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
                remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
                remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
                remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
            }
        } else if (oldVersion < DATABASE_VERSION) {
            // Adds the column with the same default that MessageTable.CREATE uses, so upgraded and
            // fresh stores match, and existing rows read 'NONE'.
            db.execSQL("ALTER TABLE ${MessageTable.NAME} ADD ${MessageTable.COL_NOTIFICATION_MESSAGE_STATUS} TEXT DEFAULT 'NONE'")
            // Cached messages of feed channels are removed. The channel type is written into the
            // where clause as a quoted literal, with no bound arguments.
            db.delete(MessageTable.NAME, "${MessageTable.COL_CHANNEL_TYPE} = '${ChannelType.FEED.value}'", null)
        }
    }

    object Table {
        const val NAME = "sendbird_channel_table"
        const val COL_CHANNEL_URL = "channel_url"
        const val COL_CREATED_AT = "created_at"
        const val COL_CHANNEL_TYPE = "channel_type"
        const val COL_HAS_LAST_MESSAGE = "has_last_message"
        const val COL_IS_FROZEN = "is_frozen"
        const val COL_IS_SUPER = "is_super"
        const val COL_IS_BROADCAST = "is_broadcast"
        const val COL_IS_EXCLUSIVE = "is_exclusive"
        const val COL_IS_PUBLIC = "is_public"
        const val COL_CUSTOM_TYPE = "custom_type"
        const val COL_MEMBER_COUNT = "member_count"
        const val COL_MEMBER_STATE = "member_state"
        const val COL_NAME = "channel_name"
        const val COL_LAST_MESSAGE_TS = "last_message_ts"
        const val COL_SYNCED_RANGE_OLDEST = "synced_range_oldest"
        const val COL_SYNCED_RANGE_LATEST = "synced_range_latest"
        const val COL_SYNCED_RANGE_PREV_DONE = "synced_range_prev_done"
        const val COL_SERIALIZED_DATA = "serialized_data"

        /**
         * Each channel row is keyed by channel_url. Newlines are replaced by spaces, so the
         * statement is sent as one line.
         */
        val CREATE = """CREATE TABLE IF NOT EXISTS $NAME ($COL_CHANNEL_URL TEXT PRIMARY KEY,
$COL_CREATED_AT INTEGER,
$COL_CHANNEL_TYPE TEXT,
$COL_HAS_LAST_MESSAGE INTEGER DEFAULT 0,
$COL_IS_FROZEN INTEGER DEFAULT 0,
$COL_IS_SUPER INTEGER DEFAULT 0,
$COL_IS_BROADCAST INTEGER DEFAULT 0,
$COL_IS_EXCLUSIVE INTEGER DEFAULT 0,
$COL_IS_PUBLIC INTEGER DEFAULT 0,
$COL_CUSTOM_TYPE TEXT,
$COL_MEMBER_COUNT INTEGER,
$COL_MEMBER_STATE TEXT,
$COL_NAME TEXT,
$COL_LAST_MESSAGE_TS INTEGER,
$COL_SYNCED_RANGE_OLDEST INTEGER,
$COL_SYNCED_RANGE_LATEST INTEGER,
$COL_SYNCED_RANGE_PREV_DONE INTEGER DEFAULT 0,
$COL_SERIALIZED_DATA BLOB)""".replace("\n", " ")
    }

    object MessageTable {
        const val NAME = "sendbird_message_table"
        const val COL_CHANNEL_URL = "channel_url"
        const val COL_CHANNEL_TYPE = "channel_type"
        const val COL_MESSAGE_ID = "message_id"
        const val COL_REQUEST_ID = "request_id"
        const val COL_CREATED_AT = "created_at"
        const val COL_UPDATED_AT = "updated_at"
        const val COL_SENDING_STATUS = "sending_status"
        const val COL_CUSTOM_TYPE = "custom_type"
        const val COL_SENDER_USER_ID = "sender_user_id"
        const val COL_MESSAGE_TYPE = "message_type"
        const val COL_NOTIFICATION_MESSAGE_STATUS = "notification_message_status"
        const val COL_PARENT_MESSAGE_ID = "parent_message_id"
        const val COL_IS_REPLY_TO_CHANNEL = "is_reply_to_channel"
        const val COL_POLL_ID = "poll_id"
        const val COL_SERIALIZED_DATA = "serialized_data"
        const val COL_AUTO_RESEND_REGISTERED = "auto_resend_registered"
        /**
         * Message rows use the composite key (channel_url, message_id, request_id), and created_at
         * must be present on every insert.
         */
        val CREATE = """CREATE TABLE IF NOT EXISTS $NAME ($COL_CHANNEL_URL TEXT,
$COL_CHANNEL_TYPE TEXT,
$COL_MESSAGE_ID INTEGER,
$COL_REQUEST_ID INTEGER,
$COL_CREATED_AT INTEGER NOT NULL,
$COL_UPDATED_AT INTEGER DEFAULT 0,
$COL_SENDING_STATUS TEXT DEFAULT 'none',
$COL_CUSTOM_TYPE TEXT,
$COL_SENDER_USER_ID TEXT,
$COL_MESSAGE_TYPE TEXT,
$COL_NOTIFICATION_MESSAGE_STATUS TEXT DEFAULT 'NONE',
$COL_PARENT_MESSAGE_ID INTEGER DEFAULT 0,
$COL_IS_REPLY_TO_CHANNEL INTEGER DEFAULT 0,
$COL_POLL_ID INTEGER DEFAULT 0,
$COL_SERIALIZED_DATA BLOB,
$COL_AUTO_RESEND_REGISTERED INTEGER DEFAULT 0,
PRIMARY KEY ($COL_CHANNEL_URL, $COL_MESSAGE_ID, $COL_REQUEST_ID))""".replace("\n", " ")
    }
}
