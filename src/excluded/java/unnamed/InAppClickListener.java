/*
 * Click listener that hands each clicked view to the static DefaultInAppMessageViewWrapper.L.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DefaultInAppMessageViewWrapper.L(view);
    }
}
