/*
 * Transfer stages: initial, receiving track, receiving details, ready to send key, sending key, or
 * an error with a message.
 */
package unnamed

sealed interface TransferState {
    data object Initial : TransferState
    data object ReceivingTrack : TransferState
    data object ReceivingDetails : TransferState
    data object ReadyToSendKey : TransferState
    data object SendingKey : TransferState
    data class Error(val message: Message3) : TransferState
}
