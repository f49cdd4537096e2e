/*
 * Click listener whose action depends on type: 0 invokes the remove callback of an
 * EditRoutePointCell target, and any other value dispatches SendUserNameState for a UserNameView
 * target.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell;

public final class ClickHandler7 implements View.OnClickListener {
    public final int type;
    /**
     * Its class must match type, because onClick casts it; a mismatched target throws
     * ClassCastException on click.
     */
    public final Object target;

    public ClickHandler7(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function0<Unit> onRemoveButtonClick = ((EditRoutePointCell) this.target).getOnRemoveButtonClick();
                // With no callback set, the click does nothing.
                if (onRemoveButtonClick != null) {
                    onRemoveButtonClick.invoke();
                    return;
                }
                return;
            default:
                StateBinder.StateBinderDefaults.dispatchAction((UserNameView) this.target, ChatSessionAction.SendUserNameState.INSTANCE);
                return;
        }
    }
}
