/*
 * Holds a user's feedback on a message: an id, a good-or-bad rating and an optional comment. It is
 * serialised to JSON for sending.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonObject

/**
 * An information about the feedback for a message
 */
data class Feedback(
    private val id: Long,
    private val rating: FeedbackRating,
    private val comment: String?,
) {
    /**
     * This modifier applies to toJson below, so toJson is internal.
     */
    internal

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            // The rating is sent as its string value, "good" or "bad".
            addProperty("rating", rating.value)
            // A null comment leaves the key out.
            addIfNonNull("comment", comment)
        }
    }
}
