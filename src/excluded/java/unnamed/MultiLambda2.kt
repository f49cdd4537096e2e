/*
 * A single Function1 whose action is chosen by kind; captured is cast to the type that each branch
 * expects.
 */
package unnamed

class MultiLambda2(
    private val kind: Int,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // For kind 0, stores a start cursor request placed in the middle, at the provider's
            // current position.
            0 -> (arg as ValueStore).putValue(
                HandleInfoKey,
                value = CursorRequest(TextCursorHandle.Cursor, (captured as TextCursorHandlePositionProvider).getPosition()
                    , CursorPlacement.Middle, isStart = true)
            )
            // For kind 1, scrolls to the animator's Int state as a Float. Any other kind wraps the
            // supplier's packed offset again.
            1 -> (arg as ScrollOffsetScope).setScrollOffset(offset = (captured as AnimatorState<Int>).state.value.toFloat())
            else -> PackedOffset(offset = (captured as Function0<PackedOffset>).invoke().packed)
        }
    }
}
