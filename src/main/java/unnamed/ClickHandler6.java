/*
 * Handles a click on one of three screens, picked by kind, with target and payload holding that
 * screen's objects. Kinds 0 and 2 dispatch the view model's click action to the payload controller
 * and do nothing when the action is null. Kind 1 builds an action from the edit request's
 * passenger and context through the sheet's exit transform and dispatches it on the sheet.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickHandler6 implements View.OnClickListener {
    /**
     * 0 selects the pickup-time case, 1 the passenger edit, and any other value the favourite
     * location.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler6(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Action action = ((PickupTimeActionViewModel) target).getOnClickAction();
                if (action != null) {
                    StateBinder.StateBinderDefaults.dispatchAction(((ConfirmationSheet) payload), action);
                    return;
                }
                return;
            case 1:
                EditPassengerSheet sheet = (EditPassengerSheet) target;
                Function2<PassengerContact, RideContext, Action> function = sheet.getPassengerContext().exitTransform();
                Action4.EditPassenger editPassenger = (Action4.EditPassenger) payload;
                StateBinder.StateBinderDefaults.dispatchAction(sheet, function.invoke(editPassenger.getPassenger(), editPassenger.getContext()));
                return;
            default:
                // ProfileActionRow is in no file: the profile's favourite row, its view model's action (a guess).
                Action action2 = ((FavoriteLocationViewModel) target).getOnClickAction();
                if (action2 != null) {
                    StateBinder.StateBinderDefaults.dispatchAction(((ProfileViewController)payload), action2);
                    return;
                }
                return;
        }
    }
}
