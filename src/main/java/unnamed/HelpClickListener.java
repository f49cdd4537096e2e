/*
 * Each click, on whatever view, dispatches CloseBottomSheet through the shared action dispatcher.
 */
package unnamed;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        ActionDispatcher.Companion.dispatch(UiAction.CloseBottomSheet.INSTANCE);
    }
}
