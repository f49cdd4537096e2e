/*
 * Declares one method that maps a KeyEvent to an integer.
 */
package unnamed

import android.view.KeyEvent

public interface KeyCodeMapper {
    public abstract fun mapKeyCode(keyCode: KeyEvent): Int
}
