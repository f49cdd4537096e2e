package unnamed

/** A handler bound on the event bus to one event class; dispose releases what it holds. */
interface BusListener<in E : Any> {
    fun onEvent(event: E)

    fun dispose() {}
}
