/*
 * Click listener that makes the Braze in-app message manager hide whichever in-app message it is
 * currently displaying.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class InAppMessageDismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        BrazeInAppMessageManager.Companion_2.getInstance().hideCurrentlyDisplayingInAppMessage(true);
    }
}
