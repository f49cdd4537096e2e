/*
 * Builds a coroutine block that collects a source's interaction flow and keeps a boolean value
 * true while any added interaction has not yet been removed.
 */
package unnamed

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Block that keeps [isFocused] set while any focus interaction of [source] is active.
 */
fun collectFocusedState(source: PointerInputSource, isFocused: MutableValue<Boolean>): suspend CoroutineScope.() -> Unit = {
    val list = ArrayList<Interaction>()
    source.getState().collect(FocusedStateCollector(list, isFocused))
}

class FocusedStateCollector(private val list: ArrayList<Interaction>, private val isFocused: MutableValue<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is EmptyImplementation -> {
                list.add(value)
            }
            is RemoveMarker -> {
                list.remove(value.interaction)
            }
        }
        // Recomputed after every emission, including types neither branch matches. A remove for an
        // interaction never added leaves the list unchanged.
        isFocused.value = list.isNotEmpty()
    }
}
