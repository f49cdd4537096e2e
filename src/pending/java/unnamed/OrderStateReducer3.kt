package unnamed

/**
 * Unhandled actions return the state unchanged.
 */
object OrderStateReducer3 : ActionReducer<ChatAction, ChatChannelState> {
    override fun reduce(
        action: ChatAction,
        state: ChatChannelState
    ): ChatChannelState {
        val originalState = state
        var newState = state
        val currentMessages = originalState.messages
        val pendingUnsentMessages = originalState.unsentMessages

        when (action) {
            is ChatEvent.UpdateDriverChatStatus -> {
                newState = originalState.copy(driverChatStatus = action.status)
            }

            is ChatEvent.ReceiveMessage -> {
                // A received message goes through merge like a batch of earlier messages, not a
                // plain append.
                newState = originalState.copy(messages = ChatMessages.merge(
                    currentMessages,
                    LocaleLists.of(action.message)
                ))
            }

            is ChatEvent.SendMessage -> {
                val message = action.message
                // The message is queued at the end of unsentMessages until a seen event moves it
                // into messages.
                newState = originalState.copy(
                    unsentMessages = pendingUnsentMessages + message,
                    input = when (message.content) {
                        is Text2.Failed -> ""
                        else -> originalState.input
                    }
                )
            }

            is ChatEvent.UpdateDriverTyping -> {
                newState = originalState.copy(isDriverTyping = action.isTyping)
            }

            is ChatEvent.UpdateDetails -> {
                newState = originalState.copy(details = action.details)
            }

            is ChatEvent.AddEarlierPreviousMessages -> {
                newState = originalState.copy(messages = ChatMessages.merge(
                    currentMessages,
                    action.messages
                ))
            }

            is ChatEvent.UpdateInput -> {
                newState = originalState.copy(input = action.input)
            }

            is ChatEvent.SetUnsentMessageStatus -> {
                // Matched by generatedId. With no match the list is unchanged, and every entry
                // with that id is updated.
                newState = originalState.copy(unsentMessages = pendingUnsentMessages.map {
                    if (it.generatedId == action.generatedId) it.copy(status = action.status) else it
                })
            }

            is ChatEvent.SetOutgoingMessageSeen -> {
                // Drops every unsent entry with this generatedId and appends the confirmed message
                // to messages.
                newState = originalState.copy(
                    messages = currentMessages + action.message,
                    unsentMessages = pendingUnsentMessages.filter {
                        it.generatedId != action.generatedId
                    }
                )
            }

            is ChatEvent.MarkOutgoingMessageRead -> {
                // Only outgoing messages match, so an incoming message with the same id is left
                // alone.
                newState = originalState.copy(messages = currentMessages.map {
                    if (it is ChatMessage.Outgoing && it.id == action.id) {
                        it.copy(status = OutgoingMessageStatus.Read)
                    } else {
                        it
                    }
                })
            }

            is ChatEvent.MarkIncomingMessageRead -> {
                newState = originalState.copy(messages = currentMessages.map {
                    if (it is ChatMessage.Incoming && it.id == action.id) {
                        it.copy(status = IncomingMessageStatus.Read)
                    } else {
                        it
                    }
                })
            }

            is ChatEvent.UpdateConnectionState -> {
                val connectionState = action.connectionState
                // Disconnecting clears the received messages, but unsentMessages are kept.
                newState = originalState.copy(
                    messages = if (connectionState is ConnectionState.Disconnected) emptyList() else currentMessages,
                    connectionState = connectionState
                )
            }

            is ChatEvent.ChangeChannel -> {
                // Built from chatId and the new channel id only, so every other field takes its
                // constructor value.
                newState = ChatChannelState(originalState.chatId, action.channelId)
            }

            else -> {}
        }

        return newState
    }
}
