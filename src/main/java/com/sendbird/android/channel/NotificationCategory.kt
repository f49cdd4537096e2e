/*
 * Reads a category's id, name and default flag from JSON, falling back to 0, an empty string and
 * false, and writes those three fields back.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.google.gson.JsonObject

/**
 * Represents a NotificationCategory for [FeedChannel].
 */
class NotificationCategory internal constructor(obj: JsonObject) {
    val id: Long = obj.getLongOrDefault("id", 0)
    val name: String = obj.getStringOrDefault("name", "")
    val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    /**
     * Evaluated on first use, which here is only in toString; for example, a default category
     * gives "*" and a non-default category with id 42 gives "42".
     */
    private val customType: String by lazy {
        if (isDefault) "*" else id.toString()
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }

    /**
     * customType is not written, because it can be rebuilt from the other fields.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("id", id)
            it.addProperty("name", name)
            it.addProperty("is_default", isDefault)
        }
    }
}
