/*
 * Wraps a first and second padding state together into one combined state.
 */
package unnamed

class AttachPaddingFlowSuspend {
    suspend operator fun invoke(
        first: PaddingState.First,
        second: PaddingState.Second
    ): PaddingState.Combined = PaddingState.Combined(first, second)
}
