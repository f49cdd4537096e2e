package unnamed

sealed class ContentState {
    object Active : ContentState()
    object Idle : ContentState()

    /**
     * Final, so no subclass can change how either object prints.
     */
    final override fun toString(): String =
        this::class.getSimpleClassName()
}
