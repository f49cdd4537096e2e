/*
 * Wraps an Android KeyEvent so that equality, hashing and printing go through the wrapped event.
 */
package unnamed

import android.view.KeyEvent

public class KeyEventWrapper(public val nativeKeyEvent: KeyEvent) {
    public override fun equals(other: Any?): Boolean {
        // A non-wrapper is never equal, and two wrappers compare their events with ==.
        val isWrapper: Boolean = other is KeyEventWrapper
        var equal = false
        if (isWrapper) {
            var keyEvent: KeyEvent = other.nativeKeyEvent
            if (nativeKeyEvent == keyEvent) {
                equal = true
            }
        }
        return equal
    }

    public override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    public override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")"
    }
}
