/*
 * Input source that exposes state, a check for whether an event is handled, and a suspending
 * handler.
 */
package unnamed

interface PointerInputSource {
    val state: InputState
    fun isHandled(event: EmptyMarker8): Boolean
    suspend fun handle(event: EmptyMarker8): Any?
}
