/*
 * Holds immutable text styling values: foreground and background colors, margin, spacing, size and
 * an optional typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TextStyle3 {
    /**
     * The constructor takes the foreground first, so DEFAULT has foreground -1, background
     * -16777216, margin 0, spacing 0, size -1 and no typeface.
     */
    public static final TextStyle3 DEFAULT = new TextStyle3(-1, -16777216, 0, 0, -1, null);
    public final int backgroundColor;
    public final int foregroundColor;
    public final int margin;
    public final int size;
    public final int spacing;
    public final Typeface typeface;

    /**
     * Spacing comes before size here, which is the reverse of their field order.
     */
    public TextStyle3(int foregroundColor, int backgroundColor, int margin, int spacing, int size, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.margin = margin;
        this.spacing = spacing;
        this.size = size;
        this.typeface = typeface;
    }
}
