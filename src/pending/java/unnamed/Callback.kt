package unnamed

/**
 * Receives one result event through onResult.
 */
interface Callback {
    fun onResult(resultEvent: EventDispatcher2)
}
