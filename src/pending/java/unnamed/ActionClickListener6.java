/*
 * Click listener whose action picks one of four handlers for the target. Action 0 selects the
 * full-day long journey option on an option picker. Action 1 re-dispatches a ride screen's pending
 * effect. Action 2 toggles password masking in an edit text. Any other value dispatches
 * CopyLicensePlateToClipboard on the ride details screen.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.ixratia.app.obj.LongJourney;

public final class ActionClickListener6 implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener6(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                // The Defaults4 instance is only checked for null; the target must be a
                // RideDetailsScreen.
                final Defaults4 instance = Defaults4.INSTANCE;
                instance.getClass();
                final CardAction2.CopyLicensePlateToClipboard instance2 = CardAction2.CopyLicensePlateToClipboard.instance;
                final RideDetailsScreen rideDetailsScreen = (RideDetailsScreen)this.target;
                rideDetailsScreen.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(rideDetailsScreen, instance2);
                return;
            }
            case 2: {
                final PasswordToggleDelegate delegate = (PasswordToggleDelegate)this.target;
                final TextView textView = delegate.editText;
                // Without an edit text, the click does nothing. The cursor position is read before
                // the transformation is swapped and put back afterwards when it is non-negative.
                if (textView != null) {
                    final int selectionEnd = textView.getSelectionEnd();
                    final TextView textView2 = delegate.editText;
                    // An existing password transformation is removed so the text shows. Any other
                    // state, including no transformation, gets the password mask.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    }
                    else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.updateIconState();
                }
                return;
            }
            case 1: {
                final RideScreen rideScreen = (RideScreen)this.target;
                // Dispatches whatever pendingEffect holds at the time of the click.
                StateBinder.StateBinderDefaults.dispatchAction(rideScreen, rideScreen.pendingEffect);
                return;
            }
            case 0: {
                final OptionPickerScreen screen = (OptionPickerScreen)this.target;
                final OrderContext context = screen.orderContext;
                final LongJourney.LongJourneyKey full_DAY = LongJourney.LongJourneyKey.FULL_DAY;
                // Both values are checked for null before SelectOption is built; the chosen option
                // is always FULL_DAY.
                NullChecks.checkParameter(context, "context");
                NullChecks.checkParameter(full_DAY, "option");
                StateBinder.StateBinderDefaults.dispatchAction(screen, new LongJourneyAction.SelectOption(context, full_DAY));
                return;
            }
        }
    }
}
