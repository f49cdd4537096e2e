/*
 * Drives a drag of the start or end selection handle, as chosen by isStart. onEnd starts the drag:
 * it marks the dragging handle, maps the handle point to a text offset and resets the drag totals.
 * onTick then adds each delta, reselects at that point and keeps the toolbar hidden. onStop and
 * onFinish clear the drag and show the toolbar again.
 */
package unnamed

class SelectionHandleListener(private val state: SelectionManager, private val isStart: Boolean) : PlaybackListener2 {
    override fun onSeek(position: Long) {}

    override fun onStop() {
        state.draggingHandle.value = null
        state.currentDragPosition.value = null
        state.updateToolbar(true)
    }

    override fun onTick(delta: Long) {
        with(state) {
            dragTotalDistance = PackedOffset.add(dragTotalDistance, delta)
            // The drag point is always the fixed begin offset plus the running total, never the
            // previous point plus the latest delta.
            val position = PackedOffset(PackedOffset.add(dragBeginPosition, dragTotalDistance))
            currentDragPosition.value = position
            val value = currentValue()
            val current = currentPosition()!!
            SelectionManager.updateSelection(this, value, current.packedValue, false, isStart, SelectionAdjustments.Presets.DEFAULT, true)
            updateToolbar(false)
        }
    }

    override fun onEnd() {
        val s = if (isStart) TextFieldState.SelectionStart else TextFieldState.SelectionEnd
        with(state) {
            draggingHandle.value = s
            val outCharacterBounds = handlePosition(isStart)
            // Moves the point one pixel up so it lands inside the character
            val innerCharacterBounds = packOffset(PackedOffset.x(outCharacterBounds), PackedOffset.y(outCharacterBounds) - 1f)
            val text = textState
            // With no text state or no layout, the handle is still marked as dragging, but the
            // begin position keeps its old value.
            if (text != null) {
                text.layoutResult()?.let {
                    val cS = it.offsetAt(innerCharacterBounds)
                    dragBeginPosition = cS
                    currentDragPosition.value = PackedOffset(cS)
                    dragTotalDistance = 0L
                    lastOffset = -1
                    textState?.selectionActive?.value = true
                    updateToolbar(false)
                }
            }
        }
    }

    override fun onFinish() {
        state.draggingHandle.value = null
        state.currentDragPosition.value = null
        state.updateToolbar(true)
    }

    override fun onCancel() {}
}
