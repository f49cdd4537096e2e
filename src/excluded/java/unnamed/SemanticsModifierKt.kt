/*
 * Extends Modifier to append one more semantics element, holding the given property block and
 * merge flag, after whatever the chain already has.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.concurrent.atomic.AtomicInteger

val nextId = AtomicInteger(0)

fun Modifier.appendSemantics(
    mergeDescendants: Boolean,
    properties: SemanticsPropertyReceiver.() -> Unit
): Modifier = then(AppendedSemanticsElement(properties, mergeDescendants))
