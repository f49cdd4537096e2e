/*
 * Click listener that ignores the clicked view and passes UiAction.CloseBottomSheet.INSTANCE to
 * the static NewsFeedDialog.dispatch.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsFeedDialog
                .dispatch(UiAction.CloseBottomSheet.INSTANCE);
    }
}
