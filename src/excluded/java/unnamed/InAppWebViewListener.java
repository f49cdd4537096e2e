/*
 * Web view client state listener for in-app messages that keeps the message view wrapper, manager
 * and activity it was created with, and on callback C passes all three to the manager's static Z
 * method.
 */
package unnamed;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;

public final class InAppWebViewListener implements IWebViewClientStateListener {
    public final IInAppMessageViewWrapper wrapper;
    public final BrazeInAppMessageManager manager;
    public final Activity activity;

    public InAppWebViewListener(IInAppMessageViewWrapper wrapper,
                                 BrazeInAppMessageManager manager,
                                 Activity activity) {
        this.wrapper = wrapper;
        this.manager = manager;
        this.activity = activity;
    }

    public final void C() {
        BrazeInAppMessageManager.Z(wrapper, manager, activity);
    }
}
