package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * The kind value picks both the action and the expected type of target. A mismatched target throws
 * ClassCastException on click.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    
    public ClickHandler3(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Covers every kind other than 0, 1 and 2, and dispatches the photo delete action.
            default: {
                final PhotoAction.DeletePhotoAction instance = PhotoAction.DeletePhotoAction.INSTANCE;
                // PhotoScreen is in no file; the click needs only its dispatch, StateBinder's.
                final StateBinder photoScreen = (StateBinder) this.target;
                // Throws NullPointerException on a null target before anything is dispatched.
                photoScreen.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(photoScreen, instance);
                return;
            }
            case 1: {
                // Braze's modal factory's click outside the modal (its lambda is private in the served Braze), through
                // the public manager: it hides the message when the manager lets such a click dismiss it.
                final BrazeInAppMessageManager manager = BrazeInAppMessageManager.getInstance();
                if (manager.getDoesClickOutsideModalViewDismissInAppMessageView()) {
                    manager.hideCurrentlyDisplayingInAppMessage(true);
                }
                return;
            }
            case 2: {
                final MainScreenAction.OpenPayment instance2 = MainScreenAction.OpenPayment.INSTANCE;
                final SideMenuView sideMenuView = (SideMenuView) this.target;
                sideMenuView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sideMenuView, instance2);
                return;
            }
            case 0: {
                final CardAction2.CopyLicensePlateToClipboard instance3 = CardAction2.CopyLicensePlateToClipboard.INSTANCE;
                final ActiveRideSheet activeRideSheet = (ActiveRideSheet) this.target;
                activeRideSheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(activeRideSheet, instance3);
                return;
            }
        }
    }
}
