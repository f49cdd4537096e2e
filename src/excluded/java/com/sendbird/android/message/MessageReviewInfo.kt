/*
 * Holds a message's review status and optional original-message details parsed from JSON. A
 * missing or unmatched status falls back to IN_REVIEW.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import unnamed.StringUtils

/**
 * An information about review of the message.
 */
class MessageReviewInfo(obj: JsonObject) {

    /**
     * The message review status.
     */
    @get:JvmSynthetic
    val status: MessageReviewStatus = obj.getStringOrNull("status")
        ?.let { MessageReviewStatus.values().find { v -> StringUtils.areEqual(v.value, it) } }
        ?: MessageReviewStatus.IN_REVIEW

    /**
     * The original message.
     */
    @get:JvmSynthetic
    val originalMessageInfo = obj.getJsonObjectOrNull("original_message_info")
        ?.let { OriginalMessageInfo(it.asJsonObject) }

    /**
     * The status value is always written. "original_message_info" is added only when it was
     * present in the source JSON.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addIfNonNull("status", status.value)
            originalMessageInfo?.also {
                addIfNonNull("original_message_info", it.toJson())
            }
        }
    }

    /**
     * Nested info is printed through OriginalMessageInfo.toString.
     */
    override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}
