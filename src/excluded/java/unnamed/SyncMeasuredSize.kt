/*
 * Copies the owner's state.layoutSize into state.measuredSize each time it runs.
 */
package unnamed

object SyncMeasuredSize : Function1<LayoutOwner2, Unit> {
    override fun invoke(owner: LayoutOwner2) {
        with(owner) {
            state.measuredSize = state.layoutSize
        }
    }
}
