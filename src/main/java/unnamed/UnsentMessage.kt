/*
 * Chat message not yet sent, compared by value on all four fields.
 */
package unnamed

class UnsentMessage(
    val generatedId: Long,
    val status: UnsentStatus,
    val content: ChatMessageContent,
    val timeStamp: ArrivalTime,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsentMessage) return false

        if (generatedId != other.generatedId) return false
        if (status != other.status) return false
        if (content != other.content) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {

        // Combines the fields with the multiply-by-31 scheme in the same order as equals, but
        // hashes only the timestamp's dateTime, not the whole timestamp.
        var result = generatedId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + timeStamp.dateTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows every field, so two equal messages print the same.
        return "UnsentMessage(generatedId=$generatedId, status=$status, content=$content, timeStamp=$timeStamp)"
    }
}
