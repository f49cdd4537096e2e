/*
 * Writes a ProgressBarRangeInfo under AccessibilityKey into a ValueStore, with value clamped into
 * the range first.
 */
package unnamed

class FloatStateUpdate(private val value: Float, private val state: ClosedFloatingPointRange<Float>, private val mode: Int) :
        Function1<ValueStore, Unit> {
    /**
     * With a range of 0..1, a value of 1.5 is stored as 1.0.
     */
    override fun invoke(ts: ValueStore) = ts.putValue(
            key = AccessibilityKey,
            value = ProgressBarRangeInfo(
                    value.coerceIn(state),
                    state,
                    mode
            )
    )

}
