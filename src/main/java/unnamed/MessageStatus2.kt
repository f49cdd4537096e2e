/*
 * States of a message; only Sending carries data, its progress fraction.
 */
package unnamed

internal sealed interface MessageStatus2 {

    data class Sending(val fraction: Float) : MessageStatus2

    data object Sent : MessageStatus2

    data object FailedToSend : MessageStatus2

    data object Seen : MessageStatus2
}
