package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller whose speed is scaled by the screen density.
 */
public final class ScrollSpeedScroller extends androidx.recyclerview.widget.LpT2 {

    @Override
    public final float d(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    public ScrollSpeedScroller(Context context) {
        super(context);
    }
}
