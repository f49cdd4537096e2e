/*
 * Sets the buffer's selection from start and end, each clamped to 0..buffer.C.C(), passing the
 * smaller value first.
 */
package unnamed

internal data class SetSelectionCommand(val start: Int, val end: Int) : EventHandler3
{
    override fun onEvent(buffer: EditingBuffer)
    {
        val startLimit = buffer.C.C()
        val newStart = this.start.coerceIn(0, startLimit)
        val endLimit = buffer.C.C()
        val newEnd = this.end.coerceIn(0, endLimit)
        // For start 7 and end 3, this calls B(3, 7); equal values also take the else branch.
        if (newStart < newEnd)
        {
            buffer.B(newStart, newEnd)
        }
        else
        {
            buffer.B(newEnd, newStart)
        }
    }
}
