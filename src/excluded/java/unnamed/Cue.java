/*
 * An immutable cue that carries either text or a bitmap, plus numeric and alignment values for
 * placement, size, window color and shear. Builder collects the values in public fields, and build
 * passes them all to the constructor. The constructor requires a bitmap when text is null, checks
 * that no bitmap is given when text is, and snapshots the text. buildUpon goes the other way: it
 * copies every field into a fresh Builder so that a cue can be changed and rebuilt. equals and
 * hashCode compare all the fields by value, and the static block fills in a base-36 string key for
 * each field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.util.Arrays;

public final class Cue {
    public static final String KEY_BITMAP_HEIGHT;
    public static final String KEY_BITMAP_OPTION;
    public static final String KEY_CUSTOM;
    public static final String KEY_LINE;
    public static final String KEY_LINE_ANCHOR;
    public static final String KEY_LINE_SPACING;
    public static final String KEY_LINE_TYPE;
    public static final String KEY_MULTI_ROW_ALIGNMENT;
    public static final String KEY_POSITION;
    public static final String KEY_POSITION_ANCHOR;
    public static final String KEY_SHEAR_DEGREES;
    public static final String KEY_SIZE;
    public static final String KEY_TEXT;
    public static final String KEY_TEXT_ALIGNMENT;
    public static final String KEY_TEXT_SIZE;
    public static final String KEY_TEXT_SIZE_TYPE;
    public static final String KEY_VERTICAL_TYPE;
    public static final String KEY_WINDOW_COLOR;
    public static final String KEY_WINDOW_COLOR_SET;
    public final Bitmap bitmap;
    public final float bitmapHeight;
    public final int line;
    public final int lineType;
    public final float lineAnchor;
    public final Layout.Alignment multiRowAlignment;
    public final Layout.Alignment textAlignment;
    public final int position;
    public final float positionAnchor;
    public final float shearDegrees;
    public final float size;
    public final CharSequence text;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final boolean windowColorSet;
    public final int windowColor;

    /**
     * A mutable holder: build reads every field at once, so the fields can be set in any order
     * before the call.
     */
    public static final class Builder {
        public float bitmapHeight;
        public CharSequence text;
        public int windowColor;
        public Bitmap bitmap;
        public int line;
        public int lineType;
        public float lineAnchor;
        public int position;
        public float positionAnchor;
        public float size;
        public boolean windowColorSet;
        public int textSizeType;
        public float textSize;
        public int verticalType;
        public float shearDegrees;
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;

        /**
         * Numeric fields start at -Float.MAX_VALUE or Integer.MIN_VALUE; shearDegrees is never
         * assigned here and stays 0.
         */
        public Builder() {
            text = null;
            bitmap = null;
            textAlignment = null;
            multiRowAlignment = null;
            bitmapHeight = -3.4028235E38f;
            line = Integer.MIN_VALUE;
            lineType = Integer.MIN_VALUE;
            lineAnchor = -3.4028235E38f;
            position = Integer.MIN_VALUE;
            textSizeType = Integer.MIN_VALUE;
            positionAnchor = -3.4028235E38f;
            size = -3.4028235E38f;
            textSize = -3.4028235E38f;
            windowColorSet = false;
            windowColor = -16777216;
            verticalType = Integer.MIN_VALUE;
        }

        /**
         * Arguments follow the constructor's parameter order, not the field order, and a builder
         * left with neither text nor bitmap makes the constructor throw.
         */
        public final Cue build() {
            return new Cue(text, textAlignment, multiRowAlignment, bitmap, bitmapHeight, line, lineType, lineAnchor, position, textSizeType, positionAnchor, size, textSize, windowColorSet, windowColor, verticalType, shearDegrees);
        }

        // Leaves every field at its zero value; the caller sets them all.
        public Builder(int unused) {
        }
    }

    static {
        Builder builder = new Builder();
        builder.text = "";
        builder.build();
        // Reading the field makes sure the utility class is initialized.
        int i = BinarySearchUtil.VALUE;
        // Integer.toString with radix 36 turns each index into a short key, for example 0 gives
        // "0", 10 gives "a" and 17 gives "h".
        KEY_TEXT = Integer.toString(0, 36);
        KEY_TEXT_ALIGNMENT = Integer.toString(17, 36);
        KEY_LINE = Integer.toString(1, 36);
        KEY_LINE_TYPE = Integer.toString(2, 36);
        KEY_LINE_ANCHOR = Integer.toString(3, 36);
        KEY_MULTI_ROW_ALIGNMENT = Integer.toString(18, 36);
        KEY_POSITION = Integer.toString(4, 36);
        KEY_POSITION_ANCHOR = Integer.toString(5, 36);
        KEY_TEXT_SIZE = Integer.toString(6, 36);
        KEY_SIZE = Integer.toString(7, 36);
        KEY_WINDOW_COLOR = Integer.toString(8, 36);
        KEY_BITMAP_HEIGHT = Integer.toString(9, 36);
        KEY_VERTICAL_TYPE = Integer.toString(10, 36);
        KEY_SHEAR_DEGREES = Integer.toString(11, 36);
        KEY_WINDOW_COLOR_SET = Integer.toString(12, 36);
        KEY_TEXT_SIZE_TYPE = Integer.toString(13, 36);
        KEY_LINE_SPACING = Integer.toString(14, 36);
        KEY_BITMAP_OPTION = Integer.toString(15, 36);
        KEY_CUSTOM = Integer.toString(16, 36);
    }

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float bitmapHeight, int line, int lineType, float lineAnchor, int position, int textSizeType, float positionAnchor, float size, float textSize, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // With no text, bitmap.getClass() throws NullPointerException when the bitmap is also
        // null, so one of the two must be supplied.
        if (text == null) {
            bitmap.getClass();
        } else {
            CommonUtils2.checkArgument(bitmap == null);
        }
        // Spanned text goes through SpannedString.valueOf so its styling spans are kept, while any
        // other CharSequence is flattened with toString.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.bitmapHeight = bitmapHeight;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /**
     * Uses the no-default Builder constructor because all 17 fields are overwritten below,
     * including shearDegrees.
     */
    public final Builder buildUpon() {
        Builder builder = new Builder(0);
        builder.text = this.text;
        builder.bitmap = this.bitmap;
        builder.line = this.line;
        builder.lineType = this.lineType;
        builder.lineAnchor = this.lineAnchor;
        builder.position = this.position;
        builder.positionAnchor = this.positionAnchor;
        builder.size = this.size;
        builder.windowColorSet = this.windowColorSet;
        builder.windowColor = this.windowColor;
        builder.textSizeType = this.textSizeType;
        builder.textSize = this.textSize;
        builder.bitmapHeight = this.bitmapHeight;
        builder.verticalType = this.verticalType;
        builder.shearDegrees = this.shearDegrees;
        builder.textAlignment = this.textAlignment;
        builder.multiRowAlignment = this.multiRowAlignment;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Cue is final, so the getClass check accepts only other Cue instances.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Cue cue = (Cue) obj;
        // Text is compared by content with TextUtils.equals, alignments by identity, bitmaps with
        // Bitmap.sameAs (dimensions, config and pixels), and floats with ==.
        if (TextUtils.equals(this.text, cue.text) && this.textAlignment == cue.textAlignment && this.multiRowAlignment == cue.multiRowAlignment && ((this.bitmap == null) ? cue.bitmap == null : cue.bitmap != null && this.bitmap.sameAs(cue.bitmap)) && this.bitmapHeight == cue.bitmapHeight && this.line == cue.line && this.lineType == cue.lineType && this.lineAnchor == cue.lineAnchor && this.position == cue.position && this.positionAnchor == cue.positionAnchor && this.size == cue.size && this.windowColorSet == cue.windowColorSet && this.windowColor == cue.windowColor && this.textSizeType == cue.textSizeType && this.textSize == cue.textSize && this.verticalType == cue.verticalType && this.shearDegrees == cue.shearDegrees) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A bitmap adds only width*31+height to the hash, so a 100x50 bitmap gives 3150; bitmaps
        // that are sameAs share dimensions and therefore hash alike.
        return Arrays.hashCode(new Object[]{this.text, this.textAlignment, this.multiRowAlignment, (this.bitmap == null) ? null : Integer.valueOf(this.bitmap.getWidth() * 31 + this.bitmap.getHeight()), Float.valueOf(this.bitmapHeight), Integer.valueOf(this.line), Integer.valueOf(this.lineType), Float.valueOf(this.lineAnchor), Integer.valueOf(this.position), Float.valueOf(this.size), Float.valueOf(this.textSize), Boolean.valueOf(this.windowColorSet), Integer.valueOf(this.windowColor), Integer.valueOf(this.textSizeType), Float.valueOf(this.positionAnchor), Integer.valueOf(this.verticalType), Float.valueOf(this.shearDegrees)});
    }
}
