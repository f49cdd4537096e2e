/*
 * Static helpers for TextView line spacing and line height. Also holds a wrapper class for action
 * mode callbacks and a wrapCallback helper that returns non-wrapper callbacks unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public final class TextViewSupport {

    /**
     * Adds the difference between the wanted height and the font's own line height as extra
     * spacing, with multiplier 1. Font height 19 with target 24 adds 5, and target 15 adds -4.
     * Equal heights leave spacing untouched.
     */
    public static void applyLineSpacing(TextView textView, int lineHeight) {
        CommonHelpers2.checkNonNegative(lineHeight);
        int i = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight == i) {
            return;
        }
        textView.setLineSpacing((float) (lineHeight - i), 1.0f);
    }

    public static final class ActionModeCallbackWrapper implements ActionMode.Callback {

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            throw null;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            throw null;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            throw null;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            throw null;
        }
    }

    public static final class LineHeightHelper {

        /**
         * Passes the unit and value straight to TextView.setLineHeight. That overload exists only
         * on recent platform levels.
         */
        public static void applyLineHeight(TextView textView, int unit, float lineHeight) {
            textView.setLineHeight(unit, lineHeight);
        }
    }

    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper) {
            ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) callback;
            throw null;
        }
        // Any callback that is not an ActionModeCallbackWrapper, including null, is returned as
        // is.
        return callback;
    }
}
