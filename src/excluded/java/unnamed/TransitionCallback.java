/*
 * Animation listener for a coM9 panel: start makes the panel's r visible and refreshes its parent
 * through ViewTags, and end sets r's alpha to 1, detaches the listener from u and sets u to null.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import androidx.appcompat.app.coM9;

public final class TransitionCallback extends AnimatorListenerBase {
    public final coM9 panel;

    public TransitionCallback(coM9 modalPanel) {
        this.panel = modalPanel;
    }

    @Override
    public final void onAnimationEnd() {
        coM9 modalPanel = this.panel;
        modalPanel.r.setAlpha(1.0f);
        modalPanel.u.setListener2(null);
        modalPanel.u = null;
    }

    @Override
    public final void onAnimationStart() {
        coM9 modalPanel = this.panel;
        modalPanel.r.setVisibility(0);
        // The refresh is skipped when r's parent is not a View.
        if (modalPanel.r.getParent() instanceof View) {
            View view = (View) modalPanel.r.getParent();
            WeakHashMap weakHashMap = ViewTags.viewMap;
            ViewTags.Impl.update(view);
        }
    }
}
