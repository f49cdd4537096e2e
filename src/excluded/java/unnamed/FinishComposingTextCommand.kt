package unnamed

/**
 * Clears the previously active composition range. The text itself is not modified.
 */
class FinishComposingTextCommand : TextEditCommand {
    override fun onEvent(buffer: EditingBuffer) {
        // -1 at both ends marks that no composition is active.
        buffer.composingEnd = -1
        buffer.composingStart = -1
    }

    /**
     * The command holds no state, so all instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode(): Int = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String = "FinishComposingTextCommand()"
}
