/*
 * Exposes an enabled flag and a V2RayMode state, each with its own setter.
 */
package unnamed

internal interface ToggleState {
    val isEnabled: Boolean
    val state: V2RayMode
    fun setEnabled(enabled: Boolean)
    fun setState(newState: V2RayMode)
}
