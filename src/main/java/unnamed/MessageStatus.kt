/*
 * Closed two-case status; each case is a singleton data object.
 */
package unnamed

sealed interface MessageStatus {
    data object Sent : MessageStatus
    data object Seen : MessageStatus
}
