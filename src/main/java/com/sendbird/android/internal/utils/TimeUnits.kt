/*
 * Current time in milliseconds: the network-synced clock on Android 13 and later, falling back to
 * system time when that clock throws or on older versions.
 */
package com.sendbird.android.internal.utils

import android.os.Build
import android.os.SystemClock

internal val deviceTimestamp: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        try {
            SystemClock.currentNetworkTimeClock().millis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    } else {
        System.currentTimeMillis()
    }
