// Written from its callers: OrderStateReducer3 (a received message and a page of earlier messages both go into a
// channel's messages through merge).
package unnamed

/** A channel's message list. */
object ChatMessages {
    /** The messages of both lists, one per id (an incoming message replaces the held one with its id), oldest first. */
    fun merge(current: List<ChatMessage>, incoming: List<ChatMessage>): List<ChatMessage> {
        val incomingIds = incoming.map { it.id }.toSet()
        return (current.filterNot { it.id in incomingIds } + incoming).sortedBy { it.sentAt }
    }
}
