package unnamed

interface EventListener2 {

    /**
     * Implementations receive every event through this single method.
     */
    fun onEvent(event: ActionFunction3)
}
