package com.garsatia.core.model

import android.content.Context
import android.os.Build
import com.garsatia.core.repository.EventTracker
import com.garsatia.core.util.GarsatiaUtils
import com.garsatia.core.util.toBcp47Language
import java.util.Locale
import java.util.TimeZone

/**
 * What the device looks like when the fingerprint is taken: its id, the emulator and root probes,
 * OS and hardware names, language and time zone. A root check that fails (null) is reported to
 * mobilereport through the tracker.
 */
class Fingerprint(context: Context, eventTracker: EventTracker) {

    val deviceId: String = DeviceId.getSharedInstance(context).id
    val emulator: Boolean? = GarsatiaUtils.isProbablyEmulator()
    val rooted: Boolean? = GarsatiaUtils.isProbablyRooted(context)
    val osVersion: String? = Build.VERSION.RELEASE
    val sdkInt: Int = Build.VERSION.SDK_INT
    val manufacturer: String? = Build.MANUFACTURER
    val model: String? = Build.MODEL
    val language: String = Locale.getDefault().toBcp47Language()
    val timezone: TimezoneInfo = TimeZone.getDefault().let {
        TimezoneInfo(it.getOffset(System.currentTimeMillis()) / 60000, it.id)
    }

    init {
        if (rooted == null) {
            eventTracker.sendMobileReport(MobileError(System.currentTimeMillis(), "", "fingerprint", "root check failed"))
        }
    }
}
