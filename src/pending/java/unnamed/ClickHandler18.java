package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.obj.Settings2;
import com.ixratia.wheely.R;

public final class ClickHandler18 implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder target;
    public final Object data;

    public ClickHandler18(BaseViewHolder target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UiAction.CloseBottomSheet closeBottomSheet = UiAction.CloseBottomSheet.INSTANCE;
                PrivacyScreen privacyScreen = (PrivacyScreen) target;
                privacyScreen.getClass();
                ActionDispatcher.StateBinderDefaults.dispatchAction(privacyScreen, closeBottomSheet);
                ActionFactory factory = ActionFactory.INSTANCE;
                ActionOptions.Defaults options = ActionOptions.Defaults.INSTANCE;
                String email = ((Status3.EmailForCorporateReceipts) data).email;
                Boolean b = Boolean.TRUE;
                Settings2 settings = new Settings2(null, b, email, 1, null);
                ActionRequest request = new ActionRequest(null, null, null, null, null, settings, 31, null);
                factory.getClass();
                privacyScreen.dispatch(ActionFactory.createAction(options, request));
                break;
            default:
                String string = ((ViewGroup) data).getContext().getString(R.string.privacy_policy);
                PrivacySectionHolder holder = (PrivacySectionHolder) target;
                holder.showPolicy(CommentFactory.createFromText(string, holder.policyLinkText, null, SupportTopic2.PolicyTopic.instance, false, 44));
                break;
        }
    }
}
