package unnamed

/**
 * Sealed, so a when over these four states needs no else branch.
 */
sealed interface ConnectionState4 {
    data object Disconnected : ConnectionState4
    data object Connecting : ConnectionState4
    data object Connected : ConnectionState4
    data object Disconnecting : ConnectionState4
}
