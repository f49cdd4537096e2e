/*
 * Insets listener that adds the top inset to a fixed view's height and top padding.
 */
package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements WindowInsetsListener {
    public final int minHeight;
    public final View view;
    public final int paddingTop;

    public PaddingInsetsListener(View view, int minHeight, int paddingTop) {
        this.minHeight = minHeight;
        this.view = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public final K53 applyInsets(K53 insets, View view) {
        // The view argument is replaced, so only the view given at construction changes, and a
        // negative minHeight leaves the height alone. For example, minHeight 56, inset 24 and
        // paddingTop 8 give a height of 80 and top padding of 32.
        int topInset = insets.C.a(7).Code;
        view = this.view;
        int height = this.minHeight;
        if (height >= 0) {
            view.getLayoutParams().height = height + topInset;
            view.setLayoutParams(view.getLayoutParams());
        }

        view.setPadding(view.getPaddingLeft(), topInset + this.paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
