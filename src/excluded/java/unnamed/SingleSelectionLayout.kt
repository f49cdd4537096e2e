/*
 * Pairs a handle flag and a selection with handle info, whose two offsets decide crossedState.
 */
package unnamed

class SingleSelectionLayout(
    val isStartHandle: Boolean,
    val selection: Tj2,
    val endHandleInfo: Qj2,
) {
    val crossedState: t10
        get() {
            // Compares the two offsets to tell whether the selection runs backwards
            val start = endHandleInfo.C
            val end = endHandleInfo.Code

            // For example, C=5 and Code=2 gives CROSSED, while equal offsets give COLLAPSED.
            return when {
                start < end -> t10.NOT_CROSSED
                start > end -> t10.CROSSED
                else -> t10.COLLAPSED
            }
        }

    override fun toString(): String {
        return "SingleSelectionLayout(isStartHandle=$isStartHandle, crossed=$crossedState, info=\n\t$endHandleInfo)"
    }
}
