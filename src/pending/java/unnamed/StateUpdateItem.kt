/*
 * Runs the holder's updater with the payload value, then returns -1L.
 */
package unnamed

class StateUpdateItem(
    name: String,
    val stateHolder: StateHolder,
    val payload: ValueHolder4
) : NamedItem(name, true) {

    override fun execute(): Long {
        stateHolder.updater.update(stateHolder, payload.value)

        return -1L
    }
}
