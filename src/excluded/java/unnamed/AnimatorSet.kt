/*
 * Combines a list of child Pe animators into one. The children either run side by side from the
 * same start offset, or one after another with each start shifted by the durations before it. The
 * combined duration that Z reports is computed once, when the set is built.
 */
package unnamed

class AnimatorSet(
    val animators: ArrayList<Pe>,
    val ordering: nF1,
) : Pe() {

    // Ordinal 0 runs the animators side by side, ordinal 1 one after another.
    val totalDuration: Int = when (ordering.ordinal) {
        // Side by side, the set lasts as long as its longest child; an empty list gives 0.
        0 -> animators.maxByOrNull { it.Z() }?.Z() ?: 0
        1 -> {
            var sum = 0
            for (index in animators.indices) {
                // One after another, the lengths add up, so children of 100 and 200 give 300.
                sum += animators[index].Z()
            }
            sum
        }
        else -> throw NoWhenBranchMatchedException()
    }

    override fun Code(values: ov1<String, QZ1<*>>, time: Int, startOffset: Int) {
        when (ordering.ordinal) {
            0 -> for (index in animators.indices) {
                animators[index].Code(values, time, startOffset)
            }
            1 -> {
                var offset = startOffset
                for (index in animators.indices) {
                    val animator = animators[index]
                    animator.Code(values, time, offset)
                    // With those children and a start offset of 0, the first child is driven at
                    // offset 0 and the second at 100.
                    offset += animator.Z()
                }
            }
        }
    }

    override fun Z(): Int = totalDuration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatorSet) return false
        if (animators != other.animators) return false
        return ordering == other.ordering
    }

    override fun hashCode(): Int = ordering.hashCode() + animators.hashCode() * 31

    override fun toString(): String = "AnimatorSet(animators=$animators, ordering=$ordering)"
}
