/*
 * Any click, on any view, dispatches the close-bottom-sheet action through the shared dispatcher.
 */
package unnamed;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActionDispatcher.Companion.dispatch(UiAction.CloseBottomSheet.INSTANCE);
    }
}
