// Written from its callers: SendBirdInteractor (its message wrappers map a chat SDK message to one of these)
// and the chat rows that read message content. No file of the first commit holds it.
package unnamed

/** What a chat message holds: its text, or a file at a URL with its MIME type. */
sealed interface ChatMessageContent {
    data class Text(val text: String) : ChatMessageContent
    data class File(val url: String, val type: String) : ChatMessageContent
}
