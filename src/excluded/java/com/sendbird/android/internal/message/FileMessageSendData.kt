/*
 * Packs what one single-file message send needs: the channel, the pending FileMessage, the file to
 * upload, and the success and failure callbacks. The optional FileMessageHandler is placed in the
 * Left side of an Either, and everything else passes straight to FileMessageBaseData.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UploadableFileInfo

internal class FileMessageSendData(
    channel: BaseChannel,
    message: FileMessage,
    val uploadableFileInfo: UploadableFileInfo,
    handler: FileMessageHandler?,
    onSent: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    onFailed: (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
) : FileMessageBaseData<FileMessage>(
    channel = channel,
    pendingMessage = message,
    handler = Either.Left(handler),
    onSendMessageSucceeded = onSent,
    onSendMessageFailed = onFailed
)
