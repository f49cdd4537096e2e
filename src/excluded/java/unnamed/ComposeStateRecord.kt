/*
 * Holds one composition entry's key, state, scope, slot marker and locals.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap

public class ComposeStateRecord public constructor(
    val key: ContentKey<Any?>,
    val stateFlow: Any?,
    val compositionState: CompositionHandle,
    val scope: androidx.compose.runtime.CoM3,
    val marker: SlotMarker,
    items: List<Any?>,
    val locals: CompositionLocalMap,
) {
    /**
     * Declared Any?, so it can later be reassigned to values that are not lists.
     */
    var items: Any? = items
}
