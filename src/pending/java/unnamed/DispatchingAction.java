/*
 * A no-argument uE0 function that runs one of four UI actions chosen by kind, casting receiver and
 * payload to fit that action. Kind 1 marks a modal holder as transitioning, refreshes it, clears
 * its modal_is_opening tag and then invokes the payload callback. Kind 2 dispatches UserLoaded to
 * a profile controller. Any other kind records a CopyJourneyNumber action with the ride number.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.ixratia.app.obj.User2;

public final class DispatchingAction implements uE0 {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public DispatchingAction(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Case 0 hides the receiver (View.GONE), then makes the payload image FIT_CENTER.
            case 0:
                ((View) receiver).setVisibility(View.GONE);
                ((ImageView) payload).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return HT2.C;
            case 1:
                ModalViewHolder modalViewHolder = (ModalViewHolder) receiver;
                // The flag is set before refresh runs, and the tag is cleared before the callback
                // fires.
                modalViewHolder.isTransitioning = true;
                modalViewHolder.refresh();
                modalViewHolder.view.setTag(com.ixratia.wheely.R.id.modal_is_opening, Boolean.FALSE);
                ((ModalCallback) payload).invoke();
                return HT2.C;
            case 2:
                Object user = payload;
                ((User2) user).getClass();
                // A null payload fails the getClass call above with NullPointerException before
                // any action is dispatched.
                ActionDispatcher.DefaultImpls.dispatchAction((ProfileViewController) receiver, new UserActions.UserLoaded((User2) user));
                return HT2.C;
            default:
                // As in kind 2, a null payload throws at getClass before recordAction is reached.
                Object rideDetails = payload;
                ((RideDetailsViewModel) rideDetails).getClass();
                ((RideDetailsScreen) receiver).recordAction(new JourneyAction.CopyJourneyNumber(((RideDetailsViewModel) rideDetails).rideNumber));
                return HT2.C;
        }
    }
}
