/*
 * Holds an outgoing chat message, with equality, hashing and a string form that work like a data
 * class over all four fields.
 */
package unnamed

internal class OutgoingMessage(
    val messageId: Long,
    val state: MessageStatus2,
    val content: ChatMessageContent,
    val date: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutgoingMessage) return false

        if (messageId != other.messageId) return false
        if (state != other.state) return false
        if (content != other.content) return false
        if (date != other.date) return false

        return true
    }

    /**
     * Folds the fields in order with multiplier 31, so messages that compare equal always hash
     * alike; any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed text uses the label OutgoingMessageModel and shows messageId as id.
        return "OutgoingMessageModel(id=$messageId, state=$state, content=$content, date=$date)"
    }
}
