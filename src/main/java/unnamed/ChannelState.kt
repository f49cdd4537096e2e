/*
 * Lists the four states a chat channel can be in, and only Online carries the channel. Idle is a
 * plain class, so two Idle values are equal only when they are the same instance.
 */
package unnamed

sealed interface ChannelState {
    class Idle : ChannelState

    data object Creating : ChannelState

    data class Online(val channel: ChatInteractor.Channel) : ChannelState

    data object Leaving : ChannelState
}
