/*
 * Casts the list state to ActionListenerHolder and notifies its listener; the name argument goes
 * unused.
 */
package unnamed

object ResetStateAction2 : Function2<ListState,
        String,
        Unit> {
    override fun invoke(state: ListState, name: String) {
        val holder = state as ActionListenerHolder
        holder.notifyListener()
    }
}
