/*
 * Hook that is given insets and their view and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsState onApplyInsets(WindowInsetsState insets, View view);
}
