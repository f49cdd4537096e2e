/*
 * A one-argument function whose kind picks the action and fixes how target and payload are cast.
 * Kind 0 stores a HeldValue in a ValueHolder, refreshes it and returns EmptyDisposableResult. Any
 * other kind hands the accumulator's pending delta to the payload function.
 */
package unnamed

internal class StateUpdateLambda2(
    val target: Any,
    val kind: Int,
    val payload: Any
) : (Any) -> Any
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any =
        when (this.kind)
        {
            0 ->
            {
                val value = this.payload as HeldValue
                val holder = this.target as ValueHolder
                holder.current = value
                holder.refresh()
                EmptyDisposableResult()
            }
            else ->
            {
                val accumulator = this.target as DeltaAccumulator
                val delta = accumulator.pendingDelta
                // The delta is zeroed before the callback runs, so each amount is delivered only
                // once.
                accumulator.pendingDelta = 0.0F
                (this.payload as (Float) -> Any?).invoke(delta)
                Unit
            }
        }
}
