/*
 * Holds one incoming message's id, status, content and date string.
 */
package unnamed

public data class IncomingMessageModel(
	val id: Long,
	val state: MessageStatus,
	val content: ChatMessageContent,
	val date: String
)
