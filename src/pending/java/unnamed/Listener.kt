package unnamed

interface Listener {
    fun onClear()

    /**
     * Method to be called when a [Message] arrives.
     *
     * @param message the received message
     */
    fun onMessage(message: Message)
}
