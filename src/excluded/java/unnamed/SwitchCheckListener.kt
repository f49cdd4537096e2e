/*
 * Turns a user toggle into a dispatched action built from the new checked value, and puts the
 * switch back to its prior state.
 */
package unnamed

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class SwitchCheckListener(
    val guard: ClickGuard,
    val switch: SwitchCompat,
    val sink: ActionDispatcher,
    val onChange: (Boolean) -> Action2,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (guard.value) return

        // The guard stays raised during the revert, so if the listener fires again for that change
        // it returns at once and dispatches nothing.
        guard.value = true
        switch.isChecked = !checked
        guard.value = false

        val action = onChange(checked)
        sink.dispatch(action)
    }
}
