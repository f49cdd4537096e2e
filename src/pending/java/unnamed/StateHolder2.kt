/*
 * Holds one HeldState, assigned once in the init block and never changed.
 */
package unnamed

class StateHolder2(
    state: HeldState
) {
    val state: HeldState
    init {
        this.state = state
    }
}
