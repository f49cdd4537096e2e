/*
 * Captures a TextView, a typeface and a style, and applies them with setTypeface each time run
 * executes; nothing is read from elsewhere.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {

    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        Typeface typeface = this.typeface;
        int i = this.style;
        textView.setTypeface(typeface, i);
    }
}
