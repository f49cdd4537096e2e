/*
 * Turns a pending file message and its create params into a SendFileMessageCommand, or returns
 * null when no file URL is known. Request ids and size come from the pending message, the channel
 * URL comes from the channel, and message options come from the params.
 */
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.message.FileMessageSendData
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams

internal fun createFILE(data: FileMessageSendData, params: FileMessageCreateParams): SendFileMessageCommand? {
    // The uploaded file's URL wins over params.fileUrl; with neither, no command is built.
    val fileUrl = data.uploadableFileInfo.uploadableFileUrlInfo?.fileUrl ?: params.fileUrl ?: return null
    val channel = data.channel
    val pendingMessage = data.pendingMessage
    return SendFileMessageCommand(
        reqId = pendingMessage.reqId,
        parentReqId = pendingMessage.parentMessageId,
        channelUrl = channel.url,
        message = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedUserIds = params.mentionedUserIds,
        pushOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        appleCriticalAlert = params.appleCriticalAlertOptions,
        replyToChannel = params.replyToChannel,
        markAsPinnedMessage = params.isPinnedMessage,
        size = pendingMessage.size,
        fileUrlInfo = listOf(
            data.uploadableFileInfo.uploadableFileUrlInfo ?: UploadableFileUrlInfo(
                fileUrl = fileUrl,
                thumbnails = null,
                requireAuth = pendingMessage.requireAuth,
                size = pendingMessage.size,
                name = pendingMessage.name,
                type = pendingMessage.type
            )
        )
    )
}
