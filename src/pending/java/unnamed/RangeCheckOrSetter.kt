/*
 * Shared lambdas that test an offset against pixel bounds and write a value into a list state.
 */
package unnamed

public val isOutsideBounds: (PackedOffset?, PixelBounds) -> Boolean = { offset, bounds ->
    var outside = false
    if (offset != null) {
        // Bounds are inclusive, and a null offset never counts as outside.
        if (offset.x < bounds.left || offset.x > bounds.right || offset.y < bounds.top || offset.y > bounds.bottom) {
            outside = true
        }
    }
    outside
}

public val applyListStateValue: (ListState, Float) -> Unit = { listState, value ->
    listState.value = value
    listState.update()
}
