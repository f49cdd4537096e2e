/*
 * Click listener that dispatches UiAction.CloseBottomSheet on any click, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener7 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActionDispatcher.Companion.dispatch(UiAction.CloseBottomSheet.INSTANCE);
    }
}
