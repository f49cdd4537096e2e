package com.sendbird.android.message

import com.sendbird.android.internal.utils.getLongOrDefault
import com.google.gson.JsonObject

/**
 * An information of the original message.
 */
class OriginalMessageInfo(obj: JsonObject) {

    /**
     * The time at which the message was created.
     */
    @get:JvmSynthetic
    val createdAt: Long = obj.getLongOrDefault("ts", 0)

    /**
     * The message ID of the message.
     */
    @get:JvmSynthetic
    val messageId: Long = obj.getLongOrDefault("id", 0)

    /**
     * Writes the same keys it reads, "ts" and "id"; values that were missing were read as 0 and
     * are written as 0.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("ts", createdAt)
            addProperty("id", messageId)
        }
    }

    override fun toString(): String {
        return "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
    }
}
