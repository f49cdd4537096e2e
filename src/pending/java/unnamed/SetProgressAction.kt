/*
 * Stores the progress, marks the state dirty, and then calls update, in that order.
 */
package unnamed

object SetProgressAction : Function2<ListState, Float, Unit> {
    override fun invoke(state: ListState, progress: Float) {
        state.progress = progress;
        state.dirty = true
        state.update()
    }
}
