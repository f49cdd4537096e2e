package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell;
import com.ixratia.wheely.R;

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
                NoArgFunction<VoidResult> function0 = editRoutePointCell.onAddButtonClick;
                if (function0 != null) {
                    function0.invoke();
                }
            }
            case 1 -> {
                NavigationScreen navigationScreen = (NavigationScreen) this.obj;
                StateBinder.Defaults.dispatchAction(navigationScreen, navigationScreen.clickAction);
            }
            case 2 -> {
                TextValue.Resource title = Strings2.fromResource(R.string.privacy_remove_dialog_title);
                Message3 message = new Message3(title, null, 2, null);
                Integer positiveLabel = Integer.valueOf(R.string.privacy_remove_dialog_positive);
                AccountActionRegistry.INSTANCE.getClass();
                AccountAction.DeleteUser deleteUser = AccountAction.DeleteUser.INSTANCE;
                DialogButton positive = new DialogButton(null, positiveLabel, deleteUser, 1);
                PrivacyAction.Dismiss negativeAction = PrivacyAction.Dismiss.INSTANCE;
                DialogButton negativeButton = new DialogButton(null, Integer.valueOf(R.string.privacy_remove_dialog_negative), negativeAction, 1);
                PrivacySectionHolder privacyHolder = (PrivacySectionHolder) this.obj;
                privacyHolder.send(new PrivacyAction.ShowEffect(new ScreenEffect.ShowDialog(message, (DialogButton) positive, negativeButton, 8)));
            }
            default -> {
                ProfileEditView profileView = (ProfileEditView) this.obj;
                ActivityHelper.hideKeyboardIn(profileView.activity);
                StateBinder.Defaults.dispatchAction(profileView, UiAction.Logout.INSTANCE);
            }
        }
    }
}
