/*
 * On each layout change of the watched view, recomputes the input field's maximum height from the
 * space below the header separator. When the new value differs from the current one, it applies it
 * through a DrawOnceListener installed on the field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class MaxHeightUpdater implements View.OnLayoutChangeListener {
    public final ChatModalHolder owner;

    public MaxHeightUpdater(ChatModalHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ChatModalHolder chatModalHolder = this.owner;
        int bottom = chatModalHolder.getRootView().getHeight() - chatModalHolder.headerSeparator.getBottom();
        ChatModalHolder chatModalHolder2 = this.owner;
        // Example: a root of 1000, separator bottom of 200, margin of 16 and padding of 24 give
        // 760.
        final int maxHeight = (bottom - chatModalHolder2.inputTopMargin) - chatModalHolder2.inputGroupPadding;
        TextView textView = chatModalHolder2.inputField;
        // Skipping equal values avoids reinstalling a listener on every layout pass.
        if (textView.getMaxHeight() != maxHeight) {
            DrawOnceListener drawOnceListener = chatModalHolder2.uiPoster;
            if (drawOnceListener != null) {
                // The earlier listener is removed before a new one replaces it in uiPoster.
                drawOnceListener.removeListeners();
            }
            chatModalHolder2.uiPoster = DrawOnceListener.install(textView, new ChatModalRunnable(maxHeight, 0, chatModalHolder2));
        }
    }
}
