/*
 * Focus change listener type that adds nothing to View.OnFocusChangeListener.
 */
package unnamed;

import android.view.View;

public interface ObservableFocusListener extends View.OnFocusChangeListener {
}
