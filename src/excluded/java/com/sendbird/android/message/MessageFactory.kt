/*
 * Turns JSON payloads from the server into typed message objects. Two entry points feed one
 * dispatcher. The JSON overload first writes the channel URL and type into the payload and reads
 * its "type" field. The command overload uses the command's type name and JSON, then marks the
 * result SUCCEEDED. The dispatcher maps the type code to a MessageType and builds a user, file,
 * multiple-files or admin message. A missing or unrecognised type gives null after a dev log.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal class MessageFactory {
    companion object {
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?,
        ): BaseMessage? {
            // This changes the caller's JsonObject in place. A null channelType is stored as the
            // GROUP value.
            obj.addProperty("channel_url", channelUrl)
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)
            // The return inside run leaves createMessage itself, so a payload with no "type"
            // yields null.
            val messageType = obj.getStringOrNull("type") ?: run {
                Logger.dev("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage(context, channelManager, messageType, obj)
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: ReceiveSBCommand?,
        ): BaseMessage? {
            return if (command == null) null else {
                // The enum constant name of the command type is the code that toMessageType
                // matches.
                createMessage(context, channelManager, command.commandType.name, command.json)?.also {
                    // A message built from a received command is treated as already sent.
                    it.sendingStatus = SendingStatus.SUCCEEDED
                }
            }
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject,
        ): BaseMessage? {
            return when (messageType.toMessageType()) {
                MessageType.USER_MESSAGE ->
                    UserMessage(context, channelManager, payload)
                MessageType.FILE_MESSAGE -> {
                    // A payload counts as multiple-files if its flag is true or "files" has two or
                    // more entries. With no flag and a one-element "files" it has size 1, so a
                    // FileMessage is built. A missing array counts as 0.
                    val isMultipleFilesMessage = payload.getBooleanOrDefault("is_multiple_files_message", false) ||
                        (payload.getJsonArrayOrNull("files")?.size() ?: 0).let { it >= 2 }
                    if (isMultipleFilesMessage) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }
                MessageType.ADMIN_MESSAGE ->
                    AdminMessage(context, channelManager, payload)
                else -> {
                    Logger.dev("Discard a command: $messageType")
                    null
                }
            }
        }

        /**
         * Codes not listed here give null, which reaches the discard branch above.
         */
        private fun String.toMessageType(): MessageType? {
            return when (this) {
                "MESG", "MEDI" -> MessageType.USER_MESSAGE
                "FILE", "FEDI" -> MessageType.FILE_MESSAGE
                "ADMM", "BRDM", "AEDI" -> MessageType.ADMIN_MESSAGE
                else -> null
            }
        }
    }
}
