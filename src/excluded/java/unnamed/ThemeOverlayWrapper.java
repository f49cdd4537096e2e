/*
 * Wraps a Context in a ThemedContext for the overlay named by materialThemeOverlay. It then
 * re-applies any theme the attributes set directly, so that theme wins over the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixratia.wheely.R;

public final class ThemeOverlayWrapper {

    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    public static Context createThemeContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, and then the original context is returned.
        int themeResourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        // A context already wrapped with this same overlay is returned as is, so it isn't wrapped
        // twice.
        boolean useAlreadyThemedWrapper = context instanceof ThemedContext && ((ThemedContext) context).themeResId == themeResourceId;
        if (themeResourceId != 0 && !useAlreadyThemedWrapper) {
            ThemedContext themedContextWrapper = new ThemedContext(context, themeResourceId);
            TypedArray themeAttributes = context.obtainStyledAttributes(set, THEME_ATTRS);
            int androidThemeId = themeAttributes.getResourceId(0, 0);
            int appCompatThemeId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();
            // android:theme takes precedence over the app's theme attribute. Ids 0 and X pick X,
            // while A and X pick A.
            int finalThemeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
            if (finalThemeId != 0) {
                // force true lets this style override values the overlay already set.
                themedContextWrapper.getTheme().applyStyle(finalThemeId, true);
            }
            return themedContextWrapper;
        } else {
            return context;
        }
    }
}
