package unnamed

/**
 * Sealed, so a when over these four states needs no else branch.
 */
sealed interface ChatConnectionState {
    data object Disconnected : ChatConnectionState
    data object Connecting : ChatConnectionState
    data object Connected : ChatConnectionState
    data object Disconnecting : ChatConnectionState
}
