/*
 * Callback run at the end of a BigButton animation; it receives the animator and an end flag, then
 * restores the button's title and icon visibility and clears its pending text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.widget.TextView;

import com.ixratia.uilib2.components.BigButton;

public final class BigButtonAnimationEnd implements Function2 {
    public final BigButton button;
    public final String title;
    public final boolean showIcon;

    public BigButtonAnimationEnd(BigButton button, String title, boolean showIcon) {
        this.button = button;
        this.title = title;
        this.showIcon = showIcon;
    }

    @Override
    public final Object invoke(Object _unused, Object atEndValue) {
        boolean atEnd = (Boolean) atEndValue;
        Intrinsics.checkNotNullParameter((Animator) _unused, "<unused var>");
        BigButton target = this.button;
        // The title is reset only when the end flag is false; the icon flag and the currentText
        // reset below run in both cases.
        if (!atEnd) {
            TextView titleView = target.titleView;
            // titleView is a late-initialised property, so reading it before it is assigned throws
            // instead of yielding null.
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            titleView.setText(this.title);
        }

        target.setShowIcon(this.showIcon);
        target.currentText = null;
        return Unit.INSTANCE;
    }
}
