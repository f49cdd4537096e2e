/*
 * Serves as the click listener for four different screens. kind chooses the action and obj holds
 * what it acts on, and obj must have the type its kind expects or the cast throws
 * ClassCastException. Kind 0 runs an edit cell's add callback, kind 1 dispatches a navigation
 * screen's own click action, and kind 2 asks the privacy section to show a removal confirmation
 * dialog. Any other kind hides the keyboard and then dispatches a logout.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell;
import com.ixratia.wheely.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionListener3 implements View.OnClickListener {
    public final int kind;
    public final Object obj;

    public ClickActionListener3(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                EditRoutePointCell editRoutePointCell = (EditRoutePointCell) this.obj;
                Function0<Unit> onAddButtonClick = editRoutePointCell.getOnAddButtonClick();
                // The add callback is optional, so a cell without one ignores the click.
                if (onAddButtonClick != null) {
                    onAddButtonClick.invoke();
                }
            }
            case 1 -> {
                NavigationScreen navigationScreen = (NavigationScreen) this.obj;
                StateBinder.StateBinderDefaults.dispatchAction(navigationScreen, navigationScreen.getClickAction());
            }
            case 2 -> {
                MessageText.Resource title = new MessageText.Resource(R.string.privacy_remove_dialog_title);
                Message3 message = new Message3(title, null);
                Integer positiveLabel = Integer.valueOf(R.string.privacy_remove_dialog_positive);
                AccountAction.DeleteUser deleteUser = AccountAction.DeleteUser.INSTANCE;
                // Confirming dispatches DeleteUser while the negative button dispatches Dismiss.
                // The dialog is bound to the activity's lifetime.
                DialogButton positive = new DialogButton(null, positiveLabel, deleteUser);
                PrivacyAction.Dismiss negativeAction = PrivacyAction.Dismiss.INSTANCE;
                DialogButton negativeButton = new DialogButton(null, Integer.valueOf(R.string.privacy_remove_dialog_negative), negativeAction);
                PrivacySectionHolder privacyHolder = (PrivacySectionHolder) this.obj;
                privacyHolder.dispatch(new PrivacyAction.ShowEffect(new ScreenEffect.ShowDialog(message, positive, negativeButton, DialogLifetime.ACTIVITY)));
            }
            default -> {
                ProfileEditView profileView = (ProfileEditView) this.obj;
                KeyboardExtensionsKt.hideKeyboardIn(profileView.activity);
                StateBinder.StateBinderDefaults.dispatchAction(profileView, UiAction.Logout.INSTANCE);
            }
        }
    }
}
