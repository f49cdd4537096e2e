/*
 * Pads its child by insets derived from its own and an ancestor's insets, and passes combined
 * insets further down. On each snapshot, onSnapshot resolves the value under
 * ModifierFactory.stateKey. It stores ClampedDifference of its own insets and that value as
 * padding, and CombinedInsets of the two as the value it exposes through key and value. measure
 * reads the padding state, so it must run after onSnapshot has filled it. Equality and hashing use
 * only the constructor insets, so two instances with equal insets are interchangeable whatever
 * their current states hold.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class InsetsLayoutModifier(val insets: Insets) : LayoutModifier, SnapshotListener, KeyValueEntry {
    /**
     * Both states start from the constructor insets. Structural equality means writing an equal
     * value does not invalidate readers, so unchanged insets cause no remeasure.
     */
    private val paddingState =
        mutableStateOf(insets, structuralEqualityPolicy())
    private val contentState =
        mutableStateOf(insets, structuralEqualityPolicy())

    override fun onSnapshot(resolver: Resolver) {
        val current = resolver.resolve(ModifierFactory.stateKey) as Insets
        paddingState.value = ClampedDifference(insets, current)
        contentState.value = CombinedInsets(current, insets)
    }

    override fun MeasureScope.measure(measurable: Measurable,
                                      constraints: Constraints
    ): MeasureResult {
        val leftPx = paddingState.value.left(this, layoutDirection)
        val topPx = paddingState.value.top(this)
        val rightPx = paddingState.value.right(this, layoutDirection)
        val bottomPx = paddingState.value.bottom(this)
        val horizontal = leftPx + rightPx
        val vertical = topPx + bottomPx
        // The child gets the space left after padding: with 10px each side, a max width of 100
        // becomes 80 for the child; Constraints.offset keeps bounds from going below zero.
        val offsetConstraints = constraints.offset(-horizontal, -vertical)
        val placeable = measurable.measure(offsetConstraints)
        // The padded size is clamped back into the incoming constraints, so padding plus child
        // never exceeds what the parent allowed.
        val width = constraints.constrainWidth(horizontal + placeable.width)
        val height = constraints.constrainHeight(vertical + placeable.height)
        return this.layout(width, height, emptyMap()) {
            placeable.place(leftPx, topPx)
        }
    }

    override val key: LocalKey<Insets>
        get() = ModifierFactory.stateKey
    override val value: Insets
        get() = contentState.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsLayoutModifier) return false
        return other.insets == insets
    }

    override fun hashCode(): Int {
        return insets.hashCode()
    }
}
