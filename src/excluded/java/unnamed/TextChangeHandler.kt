package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Sets the text of [state] to the given text and passes the new value to the state's
 * value-change callback.
 */
internal class TextChangeHandler(
    private val state: Presenter,
    private val onChange: ValueStore
) : Lambda<Boolean>(1), Function1<TextSpec, Boolean> {

    override fun invoke(value: TextSpec): Boolean {
        val session = state.inputSession
        val onValueChange = state.onValueChange
        if (session != null) {
            // With a session, the text is replaced by a clear followed by a commit. The session
            // gets the new state before the callback does.
            val newState = state.editProcessor.process(
                listOf(ClearCommand(), CommitTextCommand(value, 1))
            )

            session.updateState(null, newState)

            onValueChange.invoke(newState)
        } else {
            // Without a session, the cursor goes to the end, so "abc" gives range 3..3.
            val temp = value.text
            onValueChange.invoke(
                EditingValue(4, textRange(temp.length, temp.length), temp)
            )
        }

        // Always reports the change as handled.
        return true
    }
}
