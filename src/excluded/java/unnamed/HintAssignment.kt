/*
 * Applies one hint to the prepend holder when position is PREPEND, and to the append holder for
 * any other position; latest takes the hint even when it is null, but states only gains non-null
 * hints.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class HintAssignment(
	val position: Position,
	val hint: Hint?,
) : Lambda<Unit>(2), (HintFlowHolder, HintFlowHolder) -> Unit {
	override fun invoke(
		prependHint: HintFlowHolder,
		appendHint: HintFlowHolder,
	) {
		if (this.position == Position.PREPEND) {
			prependHint.latest = this.hint
			this.hint?.let { prependHint.states.add(it) }
		} else {
			appendHint.latest = this.hint
			this.hint?.let { appendHint.states.add(it) }
		}
	}
}
