/*
 * A Runnable that carries one of two deferred calls, chosen by kind. Kind 0, set by the first
 * constructor, passes a view, an in-app message view, its message, a context and a second view to
 * DefaultInAppMessageFullViewFactory.C. Kind 1, set by the second constructor, passes an overlay
 * presenter, text, a list, a visibility and an activity to OverlayPresenter.C. The Object fields
 * hold different types depending on kind, and run casts them back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braze.models.inappmessage.InAppMessageFull;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.List;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object context;
    public final Object message;
    public final Context secondary;
    public final Object extra;

    public ViewRunnable(View view, InAppMessageFullView inAppMessageView, InAppMessageFull inAppMessageFull, Context context, View otherView) {
        this.kind = 0;
        this.primary = view;
        this.context = inAppMessageView;
        this.message = inAppMessageFull;
        this.secondary = context;
        this.extra = otherView;
    }

    public ViewRunnable(OverlayPresenter overlayPresenter, String text, List list, Intercom.Visibility visibility, Activity activity) {
        this.kind = 1;
        // For kind 1, context holds the list, message holds the visibility, secondary holds the
        // activity and extra holds the text.
        this.primary = overlayPresenter;
        this.context = list;
        this.secondary = activity;
        this.message = visibility;
        this.extra = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object message = this.message;
        Context secondary = this.secondary;
        Object extra = this.extra;
        // Only 0 is tested, and every other value takes the overlay branch; the constructors set
        // only 0 or 1.
        switch (kind) {
            case 0:
                DefaultInAppMessageFullViewFactory.C((View) this.primary, (InAppMessageFullView) this.context, (InAppMessageFull) message, secondary, (View) extra);
                return;
            default:
                OverlayPresenter.C((OverlayPresenter) this.primary, (String) extra, (List) this.context, (Intercom.Visibility) message, (Activity) secondary);
                return;
        }
    }
}
