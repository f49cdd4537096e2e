/*
 * Holds the send data for a multiple-files message, passing the channel, the callbacks and an
 * Either of either handler kind on to FileMessageBaseData.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MultipleFilesMessage

internal class MultipleFilesMessageSendData : FileMessageBaseData<MultipleFilesMessage> {
    /**
     * Accepts any BaseFileMessage but casts it to MultipleFilesMessage, so any other subtype fails
     * with a ClassCastException before the base constructor runs.
     */
    constructor(
        channel: BaseChannel,
        message: BaseFileMessage,
        fileMessageHandler: Either<FileMessageHandler?, MultipleFilesMessageHandler?>,
        onSent: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
        onFailed: (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
    ) : super(
        channel = channel,
        pendingMessage = message as MultipleFilesMessage,
        handler = fileMessageHandler,
        onSendMessageSucceeded = onSent,
        onSendMessageFailed = onFailed
    )

    // Not usable: always throws.
    constructor() : super(throw NullPointerException(), null, null, null, null)
}
