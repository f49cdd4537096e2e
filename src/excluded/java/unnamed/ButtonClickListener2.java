/*
 * Click listener that, on any click, sends SheetAction.CloseBottomSheet through the shared
 * ActionDispatcher.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    ActionDispatcher.Companion.dispatch(SheetAction.CloseBottomSheet.INSTANCE);
  }
}
