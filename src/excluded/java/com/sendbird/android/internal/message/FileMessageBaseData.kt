/*
 * Holds a pending file or multiple-files message together with its channel and a two-sided
 * handler, and routes each send result to one of two callbacks. A Left result goes to the success
 * callback with the message returned by the send and the fallback flag. A Right result goes to the
 * failure callback with the pending message and the error. In both cases the handler side passed
 * along is chosen by the pending message's runtime type.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage

internal open class FileMessageBaseData<T : BaseFileMessage>(
    val channel: BaseChannel,
    val pendingMessage: T,
    handler: Either<FileMessageHandler?, MultipleFilesMessageHandler?>,
    private val onSendMessageSucceeded: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    private val onSendMessageFailed: (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
) {
    /**
     * The left side serves FileMessage sends and the right side serves MultipleFilesMessage sends;
     * each side may itself be null.
     */
    private val handler: Either<FileMessageHandler?, MultipleFilesMessageHandler?> = handler

    fun onFileMessageSent(result: Either<BaseFileMessage, SendbirdException>, fromFallbackApi: Boolean) {
        Logger.dev("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        when (result) {
            is Either.Left -> {
                // Success reports the message carried by the result, not pendingMessage, so
                // callers see the sent version.
                onSendMessageSucceeded(
                    channel,
                    result.value,
                    fromFallbackApi,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }
            is Either.Right -> {
                // No sent message exists on failure, so the pending message is reported with the
                // error.
                onSendMessageFailed(
                    channel,
                    pendingMessage,
                    result.value,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }
        }
    }
}
