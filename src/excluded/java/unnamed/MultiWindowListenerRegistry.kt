/*
 * Registers and unregisters consumers that receive a ToggleState2 on multi-window mode changes.
 */
package unnamed

import androidx.core.util.Consumer

interface MultiWindowListenerRegistry {
    fun addOnMultiWindowModeChangedListener(listener: Consumer<ToggleState2>)

    fun removeOnMultiWindowModeChangedListener(listener: Consumer<ToggleState2>)
}
