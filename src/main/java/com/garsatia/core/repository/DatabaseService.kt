/*
 * Keeps device identifiers in one SQLite table so a saved DeviceId can be read back. getDeviceId
 * opens a writable database and reads the newest row. It computes and inserts a new DeviceId only
 * when no row with a non-empty first column is found. setDeviceId appends a given DeviceId as a
 * new row, and both paths close the database afterwards.
 */
package com.garsatia.core.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import androidx.annotation.Keep

import com.garsatia.core.model.DeviceId

// Stores the device ID in a local database so that the stored ID can be read back instead of
// calculating a new one
class DatabaseService(private val context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null,
    DATABASE_VERSION
) {

    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS lets this run even when the table is present, and the autoincrement id is
        // what queryDeviceId sorts on to find the newest row.
        db.execSQL("CREATE TABLE IF NOT EXISTS $deviceTableName (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " $deviceIdRow TEXT, $imeiRow TEXT, $imsiRow TEXT, "
                + "$bluetoothMacRow TEXT, $wifiMacRow TEXT, $androidIdRow TEXT);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}


    private fun calculateDeviceIdAndStore(db: SQLiteDatabase): DeviceId {
        val deviceId: DeviceId = DeviceId.calculateDeviceId(null, context)
        // insertOrThrow throws on failure, so a calculated ID that could not be stored is never
        // returned to the caller.
        db.insertOrThrow(deviceTableName, null, getDeviceIdContentValues(deviceId))
        return deviceId
    }

    private fun getDeviceIdContentValues(deviceId: DeviceId): ContentValues {
        return ContentValues().apply {
            put(deviceIdRow, deviceId.id)
            put(imeiRow, deviceId.imei)
            put(imsiRow, deviceId.imsi)
            put(bluetoothMacRow, deviceId.bluetoothMAC)
            put(wifiMacRow, deviceId.wiFiMAC)
            put(androidIdRow, deviceId.androidId)
        }
    }

    private fun queryDeviceId(db: SQLiteDatabase): DeviceId {
        val query = "SELECT * FROM $deviceTableName ORDER BY id DESC LIMIT 1"
        val cursor: Cursor? = db.rawQuery(query, null)
        var deviceId: DeviceId? = null
        if (cursor == null) {
            return calculateDeviceIdAndStore(db)
        }
        // SELECT * puts the autoincrement id in column 0, so this only confirms that a row exists;
        // an empty table leaves deviceId null and falls through to a fresh calculation.
        if (cursor.moveToFirst() && cursor.getString(0)?.isNotEmpty() == true) {
            deviceId = DeviceId(cursor)
        }
        if (deviceId == null) {
            deviceId = calculateDeviceIdAndStore(db)
        }
        cursor.close()
        return deviceId
    }

    internal fun setDeviceId(deviceId: DeviceId) {
        val db = this.writableDatabase
        // Rows are appended, never updated, and reads take the highest id, so the most recent
        // setDeviceId call wins.
        db.insertOrThrow(deviceTableName, null,
            getDeviceIdContentValues(deviceId)).also {
            db.close()
        }
    }

    internal fun getDeviceId() : DeviceId {
        val db = this.writableDatabase
        return queryDeviceId(db).also {
            db.close()
        }
    }

    // Database constants
    @Keep
    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "com.garsatia.sdk.device"
        private const val deviceTableName = "device"
        private const val deviceIdRow = "one"
        private const val imeiRow = "two"
        private const val imsiRow = "three"
        private const val bluetoothMacRow = "four"
        private const val wifiMacRow = "five"
        private const val androidIdRow = "six"
    }
}
