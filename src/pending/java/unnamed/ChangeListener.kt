/*
 * Takes state-change and command events, ignored by default, plus a settable enabled flag.
 */
package unnamed

interface ChangeListener {
    var isEnabled: Boolean
    fun onEvent(state: ChangeEvent.StateChange) {}
    fun onCommand(command: ChangeEvent.Command) {}
}
