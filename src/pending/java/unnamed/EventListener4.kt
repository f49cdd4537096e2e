package unnamed

/**
 * Single callback; every event arrives wrapped in ApiObjectWrapper.
 */
interface EventListener4 {
    fun onEvent(event: ApiObjectWrapper)
}
