/*
 * Builds the query-string form of the SDK user agent. It starts with fixed main SDK info, the
 * platform "android" and the numeric API level, then adds any extension SDKs and custom pairs.
 * Each pair is written as key=value and joined with &. No value is URL-encoded here.
 */
package com.sendbird.android.internal

import android.os.Build
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    private val mainSdkInfo: SendbirdSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID)
    private val extensionSdks = mutableMapOf<String, SendbirdSdkInfo>()
    private val deviceOsPlatform = "android"
    private val osVersion = "${Build.VERSION.SDK_INT}"
    private val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        return buildList {
            add("main_sdk_info" to mainSdkInfo.toString())
            add("device_os_platform" to deviceOsPlatform)
            add("os_version" to osVersion)
            // extension_sdk_info is added only when at least one extension is registered. With two
            // entries the value is their two strings joined by one comma.
            extensionSdks.takeIf { it.isNotEmpty() }?.values?.joinToString(",") { it.toString() }?.let {
                add("extension_sdk_info" to it)
            }
            // Custom pairs come last, in map order, and are not checked against the keys above.
            addAll(customData.toList())
        }.joinToString("&") { "${it.first}=${it.second}" }
    }
}
