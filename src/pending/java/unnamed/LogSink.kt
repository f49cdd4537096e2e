package unnamed

interface LogSink {
    val isRunning: Boolean

    /**
     * Generic over the callback's result type; args travel as a list beside the message.
     */
    fun <T> emit(
        origin: LogOrigin,
        message: String,
        args: List<*>,
        callback: CardCallback<T>
    )
}
