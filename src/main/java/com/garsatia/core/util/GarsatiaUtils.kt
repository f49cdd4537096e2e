/*
 * Provides static helpers that build a Payload stamped with the platform source and a fresh random
 * session, and that run heuristic emulator and root checks. createPayload returns the Payload and
 * also hands it to the callback when one is given. The emulator check gives true or null and never
 * false. The root check gives RootBeer's answer, or null if RootBeer throws, so callers can treat
 * null as "unknown".
 */
package com.garsatia.core.util

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.model.Payload
import com.garsatia.core.util.StringUtils.Companion.source
import com.scottyab.rootbeer.RootBeer

/**
 * Helper class
 *
* */
class GarsatiaUtils {

    @Keep
    companion object {

        /**
         * creates a payload with a new random session and hands it to the callback, if one is given
         *
         * @return [Payload]
         */
        fun createPayload(
            id: String,
            type: String,
            accountId: String? = null,
            tag: String? = null,
            callback: GarsatiaCallback<Payload>? = null
        ) = Payload(
            id = id,
            type = type,
            source = source,
            session = randomSession(),
            accountId = accountId,
            tag = tag
        ).also { callback?.success(it) }

        /**
         * Any single matching build property is enough to flag an emulator. A device with no match
         * yields null rather than false.
         */
        fun isProbablyEmulator(): Boolean? {
            val buildFinger = Build.FINGERPRINT
            val buildModel = Build.MODEL

            val isEmu =
                buildFinger.startsWith("generic") ||
                        buildFinger.startsWith("unknown") ||
                        buildModel.contains("google_sdk") ||
                        buildModel.contains("Emulator") ||
                        buildModel.contains("Android SDK built for x86") ||
                        Build.BOARD == "QC_Reference_Phone" ||
                        Build.MANUFACTURER.contains("Genymotion") ||
                        Build.HOST.startsWith("Build") ||
                        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                        "google_sdk" == Build.PRODUCT
            LogUtils.log("IsProbablyEmulator", isEmu)
            return if (isEmu) true else null
        }

        @Suppress("TooGenericExceptionCaught")
        fun isProbablyRooted(context: Context): Boolean? {
            return try {
                // Logging is turned off, and the busybox check is skipped because some ordinary
                // devices ship busybox.
                RootBeer(context).apply { setLogging(false) }
                    .isRootedWithoutBusyBoxCheck().also {
                        LogUtils.log("IsProbablyRooted", it)
                    }
            } catch (e: Exception) {
                LogUtils.log(e)
                LogUtils.log("IsProbablyRooted", null)
                null
            }
        }

        /**
         * Ten random bytes become twenty uppercase hex characters per session.
         */
        fun randomSession() =
            with(ByteUtils) { getSomeBytes(10).bytesToHexString() }


    }
}
