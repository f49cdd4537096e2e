/*
 * Writes the incoming size scaled by factor into state, only when width or height differs from the
 * stored size.
 */
package unnamed

class ScaledSizeUpdater(
    val state: MutableValue<PackedSize2>,
    val factor: Float,
) : (PackedSize2) -> Unit {
    override fun invoke(it: PackedSize2) {
        val newWidth = it.width * factor
        val newHeight = it.height * factor
        val state = state
        // Skipping equal sizes avoids needless state writes.
        if (newWidth != state.value.width || newHeight != state.value.height) {
            state.value = PackedSize2(
                Value2(newWidth, newHeight)
            )
        }
    }
}
