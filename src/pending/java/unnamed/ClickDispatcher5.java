/*
 * One click listener shared by several screens: kind chooses the type target is cast to and the
 * action taken, from dispatching a sheet action or clearing a text field to starting a panel
 * animation. The target must be the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixratia.wheely.R;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind is fixed at construction and decides at click time how target is cast and used.
     */
    public ClickDispatcher5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ReminderSheetEvent.ActionClicked action = ReminderSheetEvent.ActionClicked.INSTANCE;
                BookForOtherReminderSheet sheet = (BookForOtherReminderSheet) target;
                // Calling getClass on a null target throws here, before any action is dispatched.
                sheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sheet, action);
                return;
            case 1:
                Owner vc = (Owner) target;
                EditText view = vc.editText;
                // With no edit text nothing happens; with one, onCleared runs even when its text
                // is null.
                if (view != null) {
                    Editable text = view.getText();
                    if (text != null) {
                        text.clear();
                    }
                    vc.onCleared();
                    return;
                }
                return;
            case 2:
                DeliveryParametersSheet sheet2 = (DeliveryParametersSheet) target;
                RideContext rideContext = sheet2.rideContext;
                ParameterChecks.checkNotNull(rideContext, "context");
                sheet2.onReceive(new UiAction.SelectPaymentMethodForDelivery(rideContext));
                return;
            case 3:
                ((SwitchLambda5) target).invoke(v);
                return;
            case 4:
                LocationPickerEvent.ClearQuery clearEvent = LocationPickerEvent.ClearQuery.INSTANCE;
                FavoriteCatalogView catalogView = (FavoriteCatalogView) target;
                catalogView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(catalogView, clearEvent);
                return;
            case 5:
                ((AddressHolder) target).toggleView.toggle();
                return;
            // Any kind other than 0 to 5 lands here. The hide is scheduled first, then the show or
            // hide animator starts by button id; other ids only schedule the hide.
            default:
                PlayerControlsAnimator controls = (PlayerControlsAnimator) target;
                controls.scheduleHide();
                if (v.getId() == R.id.exo_overflow_show) {
                    controls.extraPanelShowAnimator.start();
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    controls.extraPanelHideAnimator.start();
                }
                return;
        }
    }
}
