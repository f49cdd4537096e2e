/*
 * Describes one file inside a multiple-files message, parsed from JSON that may use either of two
 * key spellings. Name, type and size try the long key first, then the short one, then a default.
 * toJson writes only the long keys, so {"name":"a.png","size":10} reloads as file_name "a.png",
 * file_type "" and file_size 10. Equality and hashing cover the same six fields.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

/**
 * A class to contain an information of an uploaded file, which is a component in multiple files message.
 */
class UploadedFileInfo internal constructor(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    /**
     * Each Thumbnail receives this flag as it is built.
     */
    private val requireAuth = obj.getBooleanOrDefault("require_auth", false)
    /**
     * A missing "url" becomes an empty string rather than null.
     */
    private val plainUrl = obj.getStringOrDefault("url", "")
    private val thumbnails = ArrayList<Thumbnail>().apply {
        addAll(obj.getAsJsonObjectList("thumbnails").map { Thumbnail(context, it, requireAuth) })
    }

    /**
     * Returns the file name.
     * @return The file name.
     */
    val fileName: String = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"

    /**
     * Returns the file type.
     * @return The file type.
     */
    val fileType: String = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""

    /**
     * Returns the file size.
     * @return The file size.
     */
    val fileSize: Int = obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes also rejects null and any other type.
        if (UploadedFileInfo::class.java != other?.javaClass) return false
        other as UploadedFileInfo
        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        // Thumbnail lists are equal only when they match element by element in the same order.
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        return fileSize == other.fileSize
    }

    /**
     * The same six fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        return HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            // "thumbnails" is always written, as an empty array when there are none.
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }
}
