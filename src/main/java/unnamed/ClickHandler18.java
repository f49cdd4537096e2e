/*
 * Click listener where kind picks the action; target and data must be of the types that branch
 * casts them to, or the click throws ClassCastException.
 */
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
                CorporateReceiptEmailViewHolder privacyScreen = (CorporateReceiptEmailViewHolder) target;
                privacyScreen.getClass();
                // Kind 0 first closes the bottom sheet, then dispatches an UpdateUser action whose
                // Settings2 carries Boolean.TRUE and the email from data.
                StateBinder.StateBinderDefaults.dispatchAction(privacyScreen, closeBottomSheet);
                UpdateContext.CorporateReceipts options = UpdateContext.CorporateReceipts.INSTANCE;
                String email = ((Action4.EmailForCorporateReceipts) data).getEmail();
                Boolean b = Boolean.TRUE;
                Settings2 settings = new Settings2(null, b, email);
                AccountUser request = new AccountUser(null, null, null, null, settings);
                privacyScreen.dispatch(new AccountAction.UpdateUser(options, request));
                break;
            // Any kind other than 0 lands here. It reads the privacy_policy string through the
            // ViewGroup's context and dispatches a web-view action built by CommentFactory.
            default:
                String string = ((ViewGroup) data).getContext().getString(R.string.privacy_policy);
                PrivacySectionHolder holder = (PrivacySectionHolder) target;
                // showPolicy is in no file: the holder dispatches the policy's web view.
                holder.dispatch(CommentFactory.INSTANCE.createWebViewAction(string, holder.getPolicyLinkText(), null, true, SupportTopic2.Policy.INSTANCE, true));
                break;
        }
    }
}
