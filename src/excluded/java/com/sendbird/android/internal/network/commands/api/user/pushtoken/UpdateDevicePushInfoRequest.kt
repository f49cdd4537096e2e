/*
 * Builds a PUT request that sends the device manufacturer and OS version for one push token of the
 * current user. The URL is formatted from the user id, the token type and the encoded token. The
 * body is a JSON object that EnumValidator turns into a request body.
 */
package com.sendbird.android.internal.network.commands.api.user.pushtoken

import com.sendbird.android.internal.message.EnumValidator
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.sendbird.android.user.User

internal class UpdateDevicePushInfoRequest(
    data: PushData,
    private val pushDeviceInfo: PushDeviceInfo,
    override val currentUser: User?
) : PutRequest {

    override fun getRequestBody(): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
        jsonObject.addProperty("device_os", pushDeviceInfo.osVersion)
        return EnumValidator.toRequestBody(jsonObject)
    }

    /**
     * Computed once at construction. The user id is read through a safe call, so a missing current
     * user passes null into urlEncodeUtf8. The token type goes in as is, without encoding.
     */
    override val url: String = String.format(
        API.USERS_USERID_PUSH_UPDATE.publicUrl(),
        currentUser?.userId.urlEncodeUtf8(),
        data.tokenType,
        data.token.urlEncodeUtf8()
    )

    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val autoRefreshSession: Boolean = true
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val logEnabled: Boolean = true
    override val customHeader: Map<String, String> = emptyMap()
}
