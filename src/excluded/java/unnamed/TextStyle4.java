/*
 * Holds text style attributes in which each unset value is marked by a sentinel: -1 for the int
 * fields, null for references, Float.MAX_VALUE for maxWidth, and a separate has flag for each
 * color. inheritFrom fills only unset values from a parent, so values already set on this style
 * always win.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle4 {
    public String fontFamily;
    public int fontColor;
    /**
     * The colors need has flags because every int, including 0, is a valid color.
     */
    public boolean hasBackgroundColor;
    public int backgroundColor;
    public boolean hasFontColor;
    public float fontSize;
    public String id;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public ShadowStyle shadow;
    /**
     * -1 marks the value as unset for inheritFrom.
     */
    public int bold = -1;
    public int italic = -1;
    public int strikethrough = -1;
    public int underline = -1;
    public int fontSizeUnit = -1;
    public int lineHeight = -1;
    public int rubyPosition = -1;
    public int textCombine = -1;
    /**
     * Float.MAX_VALUE marks the width as unset.
     */
    public float maxWidth = Float.MAX_VALUE;

    /**
     * Copies every value that is still unset in this style from the given parent style.
     *
     * @param parent the style to inherit from, may be null
     */
    public final void inheritFrom(TextStyle4 parent) {
        // A null parent leaves the style unchanged.
        if (parent != null) {
            if (!this.hasFontColor && parent.hasFontColor) {
                this.fontColor = parent.fontColor;
                this.hasFontColor = true;
            }
            // Copied without checking the parent, so an unset parent leaves this field at -1. Bold
            // -1 with parent bold 1 becomes 1.
            if (this.strikethrough == -1) {
                this.strikethrough = parent.strikethrough;
            }
            if (this.underline == -1) {
                this.underline = parent.underline;
            }
            if (this.fontFamily == null && parent.fontFamily != null) {
                this.fontFamily = parent.fontFamily;
            }
            if (this.bold == -1) {
                this.bold = parent.bold;
            }
            if (this.italic == -1) {
                this.italic = parent.italic;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = parent.rubyPosition;
            }
            if (this.textAlign == null && parent.textAlign != null) {
                this.textAlign = parent.textAlign;
            }
            if (this.multiRowAlign == null && parent.multiRowAlign != null) {
                this.multiRowAlign = parent.multiRowAlign;
            }
            if (this.textCombine == -1) {
                this.textCombine = parent.textCombine;
            }
            // Size and unit are copied together based on the unit alone. A size set without a unit
            // is replaced by the parent's size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = parent.fontSizeUnit;
                this.fontSize = parent.fontSize;
            }
            if (this.shadow == null) {
                this.shadow = parent.shadow;
            }
            if (this.maxWidth == Float.MAX_VALUE) {
                this.maxWidth = parent.maxWidth;
            }
            if (!this.hasBackgroundColor && parent.hasBackgroundColor) {
                this.backgroundColor = parent.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.lineHeight == -1 && parent.lineHeight != -1) {
                this.lineHeight = parent.lineHeight;
            }
        }
    }
}
