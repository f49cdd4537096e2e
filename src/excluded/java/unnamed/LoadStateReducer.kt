/*
 * Computes the next CombinedLoadStates. It sets one load type in the source snapshot to
 * LoadStatus.Idle.Incomplete and passes the previous value, that snapshot and the previous
 * mediator to the collector's combine.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

internal class LoadStateReducer(
    private val loadType: LoadType,
    private val state: LoadStateCollector,
) : Function1<CombinedLoadStates?, CombinedLoadStates> {

    override fun invoke(previous: CombinedLoadStates?): CombinedLoadStates {
        // With no previous value, the source starts from LoadStateSnapshot.IDLE and the mediator
        // stays null.
        val source: LoadStateSnapshot = previous?.source ?: LoadStateSnapshot.IDLE
        val mediator: LoadStateSnapshot? = previous?.mediator
        val notLoading = LoadStatus.Idle.Incomplete
        // Ordinals 0, 1 and 2 update refresh, prepend and append; any other ordinal throws
        // NoWhenBranchMatchedException.
        val updated: LoadStateSnapshot = when (this.loadType.ordinal) {
            0 -> source.copy(refresh = notLoading)
            1 -> source.copy(prepend = notLoading)
            2 -> source.copy(append = notLoading)
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        return state.combine(
            previous,
            updated,
            mediator
        );
    }
}
