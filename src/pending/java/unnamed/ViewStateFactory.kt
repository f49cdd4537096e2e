package unnamed

/**
 * Factory for creating initial [ToastViewState] instances.
 */
object ViewStateFactory {

    /**
     * Creates an initial state with just a toast message.
     */
    @JvmStatic
    fun createInitial(toastMessage: ToastMessage): ToastViewState.Content {
        // Starts with loading set to null, so only the toast message is carried.
        return ToastViewState.Content(
            toastMessage = toastMessage,
            loading = null
        )
    }
}
