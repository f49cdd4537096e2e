/*
 * Reduces chat events into a new ChatChannelState, mostly by copying the previous state with one
 * or two changed fields. Received and earlier messages go through ChatMessages.merge. Sent
 * messages wait in unsentMessages until a success event appends the server message and drops the
 * pending entry with the same generated id.
 */
package unnamed

object OrderStateReducer3 : ActionReducer<ChatEvent, ChatChannelState> {
    override fun reduce(
        action: ChatEvent,
        state: ChatChannelState
    ): ChatChannelState {
        val originalState = state
        // newState starts as the input state, so any event not matched below returns the state
        // unchanged.
        var newState = state
        val currentMessages = originalState.messages
        val pendingUnsentMessages = originalState.unsentMessages

        when (action) {
            is ChatEvent.UpdateDriverChatStatus -> {
                newState = originalState.copy(driverChatStatus = action.status)
            }

            is ChatEvent.ReceiveMessage -> {
                newState = originalState.copy(messages = ChatMessages.merge(
                    currentMessages,
                    listOf(action.message)
                ))
            }

            is ChatEvent.SendMessage -> {
                val message = action.message
                // Only text content clears the input box; other content keeps whatever the user
                // has typed.
                newState = originalState.copy(
                    unsentMessages = pendingUnsentMessages + message,
                    input = when (message.content) {
                        is ChatMessageContent.Text -> ""
                        else -> originalState.input
                    }
                )
            }

            is ChatEvent.UpdateDriverTyping -> {
                newState = originalState.copy(isDriverTyping = action.isTyping)
            }

            is ChatEvent.AddEarlierPreviousMessages -> {
                newState = originalState.copy(messages = ChatMessages.merge(
                    currentMessages,
                    action.messages
                ))
            }

            is ChatEvent.UpdateInput -> {
                newState = originalState.copy(input = action.text)
            }

            is ChatEvent.SetUnsentMessageStatus -> {
                newState = originalState.copy(unsentMessages = pendingUnsentMessages.map {
                    // The matching entry is rebuilt with only its status changed; if no
                    // generatedId matches, every entry stays as it was.
                    if (it.generatedId == action.messageId) UnsentMessage(it.generatedId, action.status, it.content, it.timeStamp) else it
                })
            }

            is ChatEvent.SendMessageSuccess -> {
                // The confirmed message is appended directly rather than merged, and every pending
                // entry with that generated id is removed.
                newState = originalState.copy(
                    messages = currentMessages + action.message,
                    unsentMessages = pendingUnsentMessages.filter {
                        it.generatedId != action.unsentMessageId
                    }
                )
            }

            is ChatEvent.SetOutgoingMessageSeen -> {
                newState = originalState.copy(messages = currentMessages.map {
                    // Only Sent messages are marked; a Received message with the same id stays
                    // unchanged.
                    if (it is ChatMessage.Sent && it.id == action.messageId) {
                        it.copy(status = MessageStatus.Seen)
                    } else {
                        it
                    }
                })
            }

            is ChatEvent.SetIncomingMessageSeen -> {
                newState = originalState.copy(messages = currentMessages.map {
                    if (it is ChatMessage.Received && it.id == action.messageId) {
                        it.copy(status = IncomingStatus.Seen)
                    } else {
                        it
                    }
                })
            }

            is ChatEvent.UpdateConnectionState -> {
                val connectionState = action.connectionState
                // An Idle connection clears the message list, while any other state keeps it.
                newState = originalState.copy(
                    messages = if (connectionState is ChannelState.Idle) emptyList() else currentMessages,
                    connectionState = connectionState
                )
            }

            is ChatEvent.DriverChanged -> {
                // Built from orderId and the new channel id only, so every other field takes its
                // constructor value.
                newState = ChatChannelState(originalState.orderId, action.newChannelId)
            }

            is ChatEvent.UpdatePreviousMessagesState -> {
                newState = originalState.copy(messagesState = action.previousMessagesState)
            }

            else -> {}
        }

        return newState
    }
}
