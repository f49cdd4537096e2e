/*
 * Holds thirteen text styles for a type scale, from h1 down to overline, and a no-argument
 * constructor that fills in defaults. The styles are compared, hashed and printed field by field
 * in declaration order. equals, hashCode and toString are written by hand, so all three must be
 * updated together if a style is added.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style is a required, non-null TextStyle with no per-field default, so callers either pass
 * all thirteen or use the no-argument constructor.
 */
class Typography2(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
) {
    /**
     * Each default copies defaultTextStyle, overrides weight, size, letter spacing and line
     * height, then applies withDefaultFontFamily(FontFamily.Default). Sizes fall from 96 sp for h1
     * to 10 sp for overline. Only h1 (-1.5 sp) and h2 (-0.5 sp) use negative letter spacing.
     * Weight is Light for h1 and h2, Medium for h6, subtitle2 and button, and Normal elsewhere.
     * Line height is never below font size, for example h5 at 24 on 24 and button at 16 on 14.
     */
    constructor() : this(
        h1 = defaultTextStyle.copy(
            fontWeight = FontWeight.Light, fontSize = 96.sp, letterSpacing = (-1.5).sp, lineHeight = 112.sp
        ).withDefaultFontFamily(FontFamily.Default),
        h2 = defaultTextStyle.copy(
            fontWeight = FontWeight.Light, fontSize = 60.sp, letterSpacing = (-0.5).sp, lineHeight = 72.sp
        ).withDefaultFontFamily(FontFamily.Default),
        h3 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 48.sp, letterSpacing = 0.sp, lineHeight = 56.sp
        ).withDefaultFontFamily(FontFamily.Default),
        h4 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 34.sp, letterSpacing = 0.25.sp, lineHeight = 36.sp
        ).withDefaultFontFamily(FontFamily.Default),
        h5 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 24.sp, letterSpacing = 0.sp, lineHeight = 24.sp
        ).withDefaultFontFamily(FontFamily.Default),
        h6 = defaultTextStyle.copy(
            fontWeight = FontWeight.Medium, fontSize = 20.sp, letterSpacing = 0.15.sp,
            lineHeight = 24.sp
        ).withDefaultFontFamily(FontFamily.Default),
        subtitle1 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 16.sp, letterSpacing = 0.15.sp, lineHeight = 24.sp
        ).withDefaultFontFamily(FontFamily.Default),
        subtitle2 = defaultTextStyle.copy(
            fontWeight = FontWeight.Medium, fontSize = 14.sp, letterSpacing = 0.1.sp,
            lineHeight = 24.sp
        ).withDefaultFontFamily(FontFamily.Default),
        body1 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp
        ).withDefaultFontFamily(FontFamily.Default),
        body2 = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 14.sp, letterSpacing = 0.25.sp, lineHeight = 20.sp
        ).withDefaultFontFamily(FontFamily.Default),
        button = defaultTextStyle.copy(
            fontWeight = FontWeight.Medium, fontSize = 14.sp, letterSpacing = 1.25.sp,
            lineHeight = 16.sp
        ).withDefaultFontFamily(FontFamily.Default),
        caption = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp
        ).withDefaultFontFamily(FontFamily.Default),
        overline = defaultTextStyle.copy(
            fontWeight = FontWeight.Normal, fontSize = 10.sp, letterSpacing = 1.5.sp, lineHeight = 16.sp
        ).withDefaultFontFamily(FontFamily.Default),
    )

    /**
     * Compares styles position by position, so two instances holding the same styles in swapped
     * fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography2) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash in field order. With thirteen fields, h1's hash ends
        // up multiplied by 31 to the 12th power, and Int overflow wraps silently. The result stays
        // consistent with equals.
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    /**
     * The output starts with "Typography(" and lists every field as name=value, using each
     * TextStyle's own toString.
     */
    override fun toString(): String {
        return "Typography(h1=" + h1 + ", h2=" + h2 + ", h3=" + h3 + ", h4=" + h4 + ", h5=" + h5 + ", h6=" + h6 +
            ", subtitle1=" + subtitle1 + ", subtitle2=" + subtitle2 + ", body1=" + body1 + ", body2=" + body2 +
            ", button=" + button + ", caption=" + caption + ", overline=" + overline + ")"
    }
}
