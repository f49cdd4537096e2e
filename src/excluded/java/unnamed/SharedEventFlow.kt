/*
 * Emits interactions into a shared flow whose 16 extra buffer slots drop the oldest event when
 * full; send suspends in emit, while isHandled returns the result of the non-suspending tryEmit.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class SharedEventFlow: PointerInputSource {
    val events = MutableSharedFlow<EmptyMarker8>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    public override val state: MutableSharedFlow<EmptyMarker8>
        get() = events

    public override suspend fun send(interaction: EmptyMarker8) {
        events.emit(interaction)
    }

    override fun isHandled(interaction: EmptyMarker8): Boolean {
        return events.tryEmit(interaction)
    }
}
