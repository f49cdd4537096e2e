/*
 * Immutable text span style holding foreground, font, spacing, locale, background, decoration,
 * shadow and drawing settings. The secondary constructors take a packed Long color and turn it
 * into a ForegroundStyle. Equality is split in two: hasSameLayoutAs compares the fields that
 * affect layout, hasSameDrawAs compares those that only affect drawing, and equals needs both.
 * copy reuses the current foreground when the color is unchanged, and merge passes every field of
 * the other style, together with this style, to mergeSpanStyle.
 */
package unnamed

/**
 * fontSize, letterSpacing and background are packed Long values. The layout check compares them
 * with TextUnits.areEqual and Color2.isSameColor rather than with plain ==.
 */
class SpanStyle(
    val color: ForegroundStyle,
    val fontSize: Long,
    val fontWeight: TextWeight?,
    val fontStyle: FontSlant?,
    val fontSynthesis: FontSynthesisFlags?,
    val fontFamily: TypefaceFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineOffset?,
    val textGeometricTransform: GeometricTransform?,
    val localeList: LocaleSet?,
    val background: Long,
    val textDecoration: DecorationFlags?,
    val shadow: TextShadow?,
    val platformStyle: PlatformSpanOptions?,
    val drawStyle: DrawingStyle?
) {

    /**
     * Convenience constructor in which every argument has a default. It passes null for
     * platformStyle and drawStyle, and because color is a Long it delegates to the Long-color
     * constructor below, not to the primary one.
     */
    constructor(
        color: Long = Color2.Unspecified,
        fontSize: Long = TextUnits.Unspecified,
        fontWeight: TextWeight? = null,
        fontStyle: FontSlant? = null,
        fontSynthesis: FontSynthesisFlags? = null,
        fontFamily: TypefaceFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnits.Unspecified,
        baselineShift: BaselineOffset? = null,
        textGeometricTransform: GeometricTransform? = null,
        localeList: LocaleSet? = null,
        background: Long = Color2.Unspecified,
        textDecoration: DecorationFlags? = null,
        shadow: TextShadow? = null
    ) : this (
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        null,
        null
    )

    /**
     * Only the color is converted; every other argument passes through unchanged. Callers working
     * with raw colors therefore never build a ForegroundStyle themselves.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: TextWeight?,
        fontStyle: FontSlant?,
        fontSynthesis: FontSynthesisFlags?,
        fontFamily: TypefaceFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineOffset?,
        textGeometricTransform: GeometricTransform?,
        localeList: LocaleSet?,
        background: Long,
        textDecoration: DecorationFlags?,
        shadow: TextShadow?,
        platformStyle: PlatformSpanOptions?,
        drawStyle: DrawingStyle?
    ) : this (
        // 16L is the packed value of an unspecified color
        if (color != 16L) SolidColorStyle(color) else ForegroundStyle.Unspecified,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle
    )

    /**
     * Returns a copy of this style; the foreground style is kept when the color is unchanged.
     */
    fun copy(
        color: Long = this.color.color,
        fontSize: Long = this.fontSize,
        fontWeight: TextWeight? = this.fontWeight,
        fontStyle: FontSlant? = this.fontStyle,
        fontSynthesis: FontSynthesisFlags? = this.fontSynthesis,
        fontFamily: TypefaceFamily? = this.fontFamily,
        fontFeatureSettings: String? = this.fontFeatureSettings,
        letterSpacing: Long = this.letterSpacing,
        baselineShift: BaselineOffset? = this.baselineShift,
        textGeometricTransform: GeometricTransform? = this.textGeometricTransform,
        localeList: LocaleSet? = this.localeList,
        background: Long = this.background,
        textDecoration: DecorationFlags? = this.textDecoration,
        shadow: TextShadow? = this.shadow,
        platformStyle: PlatformSpanOptions? = this.platformStyle,
        drawStyle: DrawingStyle? = this.drawStyle
    ): SpanStyle {
        // The default color argument is this.color.color, so a copy that changes only other fields
        // reuses the same foreground object instead of building a new one.
        return SpanStyle(
            if (Color2.isSameColor(color, this.color.color)) {
                this.color
            } else if (color != 16L) {
                SolidColorStyle(color)
            } else {
                ForegroundStyle.Unspecified
            },
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            platformStyle,
            drawStyle
        )
    }

    /**
     * Checks that fields that is used in layout/layout cache is same as the given [SpanStyle].
     *
     */
    internal fun hasSameLayoutAs(
        other: SpanStyle
    ): Boolean {
        // Same-instance fast path. The checks below leave out color, textDecoration, shadow and
        // drawStyle, which hasSameDrawAs covers.
        if (this === other) return true
        // Packed text units go through TextUnits.areEqual rather than a raw Long comparison, and
        // letterSpacing below is handled the same way.
        if (!TextUnits.areEqual(this.fontSize, other.fontSize)) return false
        if (this.fontWeight != other.fontWeight) return false
        if (this.fontStyle != other.fontStyle) return false
        if (this.fontSynthesis != other.fontSynthesis) return false
        if (this.fontFamily != other.fontFamily) return false
        if (this.fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnits.areEqual(this.letterSpacing, other.letterSpacing)) return false
        if (this.baselineShift != other.baselineShift) return false
        if (this.textGeometricTransform != other.textGeometricTransform) return false
        if (this.localeList != other.localeList) return false
        // Background is checked here, not in hasSameDrawAs, so a change in background alone
        // already makes two styles differ in layout.
        if (!Color2.isSameColor(this.background, other.background)) return false
        if (this.platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * Returns a new [SpanStyle] that is a combination of this style and the given [other] style.
     */
    internal fun merge(other: SpanStyle?): SpanStyle {
        // A null argument returns this same instance unchanged.
        if (other == null) return this

        // The other style's foreground is split into its color, brush and alpha, and these are
        // passed with all of other's fields and this style. mergeSpanStyle decides how the two are
        // combined.
        val style = other.color
        return mergeSpanStyle(
            this,
            style.color,
            style.brush,
            style.alpha,
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    /**
     * Checks that fields that is used in draw command building is same as the given [SpanStyle].
     *
     */
    internal fun hasSameDrawAs(
        other: SpanStyle
    ): Boolean {
        // The foreground is compared with ForegroundStyle's own equals, not with
        // Color2.isSameColor as copy does.
        if (this.color != other.color) return false
        if (this.textDecoration != other.textDecoration) return false
        if (this.shadow != other.shadow) return false
        if (this.drawStyle != other.drawStyle) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false

        // The layout check covers twelve fields and the draw check covers the other four, so all
        // sixteen fields take part in equality.
        return hasSameLayoutAs(other) && hasSameDrawAs(other)

    }

    /**
     * Mixes all sixteen fields with the multiply-by-31 pattern. The foreground adds its color,
     * brush and alpha one by one. Several nullable fields add an inner value, such as
     * fontWeight.weight or textDecoration.mask, and add 0 when the field is null.
     */
    override fun hashCode(): Int {
        var result = color.color.hashCode()
        result = 31 * result + (color.brush?.hashCode() ?: 0)
        result = 31 * result + color.alpha.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontWeight?.weight ?: 0)
        result = 31 * result + (fontStyle?.value?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.value?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (baselineShift?.multiplier?.hashCode() ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.locales?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + (textDecoration?.mask ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Packed colors and text units are printed through Color2.toHexString and TextUnits.asString
     * instead of as raw Long numbers. The foreground appears as separate color, brush and alpha
     * entries.
     */
    override fun toString(): String {
        return  "SpanStyle(" +
                "color=${Color2.toHexString(color.color)}, "+
                "brush=${color.brush}, "+
                "alpha=${color.alpha}, " +
                "fontSize=${TextUnits.asString(this.fontSize)}, "+
                "fontWeight=$fontWeight, "+
                "fontStyle=$fontStyle, "+
                "fontSynthesis=$fontSynthesis, "+
                "fontFamily=$fontFamily, "+
                "fontFeatureSettings=$fontFeatureSettings, "+
                "letterSpacing=${TextUnits.asString(this.letterSpacing)}, "+
                "baselineShift=${baselineShift}, "+
                "textGeometricTransform=$textGeometricTransform, "+
                "localeList=$localeList, "+
                "background=${Color2.toHexString(this.background)}, "+
                "textDecoration=$textDecoration, "+
                "shadow=$shadow, "+
                "platformStyle=$platformStyle, "+
                "drawStyle=$drawStyle" +
                ")"
    }
}
