/*
 * A click listener whose action depends on the kind given at construction, with target and payload
 * cast to the types each kind expects. Kind 0 slides a notification view up and out of sight, then
 * attaches an animation listener that carries a task built from the payload. Kind 1 forwards the
 * click and the payload card to ShortNewsCardView.Z. Any other kind passes the click to a payload
 * listener and then calls Code(1) on the target snackbar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.braze.models.cards.ShortNewsCard;
import com.braze.ui.widget.ShortNewsCardView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickActionListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                {
                    TaskRunner hideAction = new TaskRunner(0, (accessoryLayout) payload);
                    UserNotificationView notificationView = (UserNotificationView) target;
                    ViewPropertyAnimator animator = notificationView.animate();
                    // The offset is negative, so the view moves up. A height of 120 with a top
                    // margin of 16 gives a translationY of -136.
                    float offset = -(float) notificationView.getHeight();
                    ViewGroup.LayoutParams layoutParams = notificationView.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    // Slide the view up past its own height and top margin
                    animator.translationY(offset - (marginParams != null ? marginParams.topMargin : 0));
                    animator.setDuration(notificationView.animationDurationMs);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                    // The listener is attached after start() has been called.
                    animator.setListener(new ViewAnimatorListener(1, hideAction));
                    return;
                }
            case 1:
                ShortNewsCardView.Z((ShortNewsCardView)target, (ShortNewsCard)payload, view);
                break;
            default:
                BaseTransientBottomBar bar = (Snackbar) target;
                ((ClickListener2)payload).onClick(view);
                bar.Code(1);
                break;
        }
    }
}
