package unnamed

/**
 * Binds a listener to one event class on the event bus. Equal bindings are equal by value, so the
 * binding made to remove a listener matches the one that added it.
 */
data class ListenerBinding<E : Any>(val eventClass: Class<E>, val listener: BusListener<E>) {

    /** Hands the event on when it is of the bound class. */
    fun deliver(event: Any) {
        if (eventClass.isInstance(event)) {
            listener.onEvent(eventClass.cast(event))
        }
    }
}
