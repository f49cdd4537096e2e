package unnamed

class PairLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Ignores p1 and returns the holder's current value.
            0 -> (p2 as StateHolder).core.currentValueState.value
            else -> {
                // Stores p2 as the fraction, marks the state dirty, then invalidates it, returning
                // Unit.
                val drawState = p1 as DrawState
                drawState.fraction = (p2 as Number).toFloat()
                drawState.isDirty = true
                drawState.invalidate()
                Unit
            }
        }

    companion object {
        @JvmField
        val SAVE_VALUE = PairLambda(0)

        @JvmField
        val APPLY_FRACTION = PairLambda(1)
    }
}
