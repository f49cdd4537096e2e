/*
 * Represents a file message that carries several uploaded files, built from its JSON form. Each
 * object in "files" becomes an UploadedFileInfo, and "params" is read by Gson into create params.
 * toJson writes these back with the file type and multiple-files flag, so MessageFactory rebuilds
 * a message of this class.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.google.gson.JsonObject
import unnamed.CollectionUtils2

/**
 * A message class for multiple file contents.
 *
 * @see UserMessage
 * @see BaseMessage
 */
class MultipleFilesMessage internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    obj: JsonObject
) : BaseFileMessage(context, channelManager, obj) {

    /**
     * Each UploadedFileInfo shares this message's context.
     */
    private val _files = ArrayList<UploadedFileInfo>().apply {
        addAll(obj.getAsJsonObjectList("files").map { UploadedFileInfo(context, it) })
    }

    internal val multipleFilesMessageCreateParams =
        obj.getJsonObjectOrNull("params")
            ?.let { GsonHolder.gson.fromJson(it, MultipleFilesMessageCreateParams::class.java) }

    /**
     * Create params are hidden once the sending status is one that came from the server; they show
     * only for messages in other sending states.
     */
    override val messageCreateParams: BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null
        else multipleFilesMessageCreateParams

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            addProperty("type", MessageType.FILE_MESSAGE.value)
            // With this flag true, MessageFactory picks MultipleFilesMessage even if "files" holds
            // fewer than two entries.
            addProperty("is_multiple_files_message", true)
            addIfNotEmpty("files", CollectionUtils2.toList(_files).map { it.toJson() })
            // Params go back to a JSON tree through the same Gson instance that parsed them, so
            // the "params" key stays readable on reload.
            addIfNonNull(
                "params",
                multipleFilesMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) }
            )
        }
    }
}
