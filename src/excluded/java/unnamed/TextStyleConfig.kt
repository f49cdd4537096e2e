/*
 * Holds a text style as one fixed set of values, nearly all Long plus one SelectionColors, and
 * gives it value semantics. copy builds a new instance from per-field overrides and leaves the
 * receiver unchanged. equals compares every field in declaration order, and hashCode folds the
 * same fields in the same order into one Int. Two instances with equal fields therefore compare
 * equal, and they hash alike as long as HashMixer.mix depends only on its arguments.
 */
package unnamed

/**
 * The class is final, as Kotlin classes are by default, so the is check in equals accepts only
 * this exact type and the comparison stays symmetric. All fields are vals set once in the
 * constructor, and copy is the way to get a changed style.
 */
public class TextStyleConfig(
    val fontSize: Long,
    val fontSizeUnit: Long,
    val fontWeightOrig: Long,
    val fontStyleOrig: Long,
    val fontSynthesisOrig: Long,
    val fontFamilyOrig: Long,
    val letterSpacingOrig: Long,
    val baselineShiftOrig: Long,
    val textGeometricTransformOrig: Long,
    val localeListOrig: Long,
    val selectionColorOrig: SelectionColors,
    val backgroundOrig: Long,
    val textDecorationOrig: Long,
    val shadowOrig: Long,
    val drawStyleOrig: Long,
    val fontFeatureSettingsOrig: Long,
    val lineHeightOrig: Long,
    val textIndentOrig: Long,
    val platformStyleOrig: Long,
    val paragraphEdgeOrig: Long,
    val spanStyleOrig: Long,
    val textMotionOrig: Long,
    val leadingDistributionOrig: Long,
    val lineBreakOrig: Long,
    val hyphensOrig: Long,
    val fontWeightExtra: Long,
    val fontStyleExtra: Long,
    val paddingStartExtra: Long,
    val paddingEndExtra: Long,
    val trimBottomExtra: Long,
    val trimTopExtra: Long,
    val startMarginExtra: Long,
    val endMarginExtra: Long,
    val indentExtra: Long,
    val gapExtra: Long,
    val maxLinesExtra: Long,
    val minLinesExtra: Long,
    val overflowExtra: Long,
    val softWrapExtra: Long,
    val ellipsisExtra: Long,
    val cursorColorExtra: Long,
    val selectionColorExtra: Long,
    val decorationExtra: Long
) {
    /**
     * Every argument is required, so a caller changing one value passes 16 for each Long it leaves
     * alone and null for selectionColorOrig. For example, copy with fontSize 24 and 16 everywhere
     * else returns a style equal to this one except for fontSize 24. A field can never be set to
     * exactly 16 through copy; storing 16 takes a direct constructor call. selectionColorOrig is
     * nullable only here, and the elvis fallback keeps the constructor's argument non-null.
     */
    fun copy(
        fontSize: Long,
        fontSizeUnit: Long,
        fontWeightOrig: Long,
        fontStyleOrig: Long,
        fontSynthesisOrig: Long,
        fontFamilyOrig: Long,
        letterSpacingOrig: Long,
        baselineShiftOrig: Long,
        textGeometricTransformOrig: Long,
        localeListOrig: Long,
        selectionColorOrig: SelectionColors?,
        backgroundOrig: Long,
        textDecorationOrig: Long,
        shadowOrig: Long,
        drawStyleOrig: Long,
        fontFeatureSettingsOrig: Long,
        lineHeightOrig: Long,
        textIndentOrig: Long,
        platformStyleOrig: Long,
        paragraphEdgeOrig: Long,
        spanStyleOrig: Long,
        textMotionOrig: Long,
        leadingDistributionOrig: Long,
        lineBreakOrig: Long,
        hyphensOrig: Long,
        fontWeightExtra: Long,
        fontStyleExtra: Long,
        paddingStartExtra: Long,
        paddingEndExtra: Long,
        trimBottomExtra: Long,
        trimTopExtra: Long,
        startMarginExtra: Long,
        endMarginExtra: Long,
        indentExtra: Long,
        gapExtra: Long,
        maxLinesExtra: Long,
        minLinesExtra: Long,
        overflowExtra: Long,
        softWrapExtra: Long,
        ellipsisExtra: Long,
        cursorColorExtra: Long,
        selectionColorExtra: Long,
        decorationExtra: Long
    ): TextStyleConfig {
        // 16 marks an unset value, for which the current one is kept
        return TextStyleConfig(
            fontSize.let { if (it!=16.toLong()) it else this.fontSize },
            fontSizeUnit.let { if (it!=16.toLong()) it else this.fontSizeUnit },
            fontWeightOrig.let { if (it!=16.toLong()) it else this.fontWeightOrig },
            fontStyleOrig.let { if (it!=16.toLong()) it else this.fontStyleOrig },
            fontSynthesisOrig.let { if (it!=16.toLong()) it else this.fontSynthesisOrig },
            fontFamilyOrig.let { if (it!=16.toLong()) it else this.fontFamilyOrig },
            letterSpacingOrig.let { if (it!=16.toLong()) it else this.letterSpacingOrig },
            baselineShiftOrig.let { if (it!=16.toLong()) it else this.baselineShiftOrig },
            textGeometricTransformOrig.let { if (it!=16.toLong()) it else this.textGeometricTransformOrig },
            localeListOrig.let { if (it!=16.toLong()) it else this.localeListOrig },
            selectionColorOrig?:this.selectionColorOrig,
            backgroundOrig.let { if (it!=16.toLong()) it else this.backgroundOrig},
            textDecorationOrig.let { if (it!=16.toLong()) it else this.textDecorationOrig },
            shadowOrig.let { if (it!=16.toLong()) it else this.shadowOrig },
            drawStyleOrig.let { if (it!=16.toLong()) it else this.drawStyleOrig },
            fontFeatureSettingsOrig.let { if (it!=16.toLong()) it else this.fontFeatureSettingsOrig },
            lineHeightOrig.let { if (it!=16.toLong()) it else this.lineHeightOrig },
            textIndentOrig.let { if (it!=16.toLong()) it else this.textIndentOrig },
            platformStyleOrig.let { if (it!=16.toLong()) it else this.platformStyleOrig },
            paragraphEdgeOrig.let { if (it!=16.toLong()) it else this.paragraphEdgeOrig },
            spanStyleOrig.let { if (it!=16.toLong()) it else this.spanStyleOrig },
            textMotionOrig.let { if (it!=16.toLong()) it else this.textMotionOrig },
            leadingDistributionOrig.let { if (it!=16.toLong()) it else this.leadingDistributionOrig },
            lineBreakOrig.let { if (it!=16.toLong()) it else this.lineBreakOrig },
            hyphensOrig.let { if (it!=16.toLong()) it else this.hyphensOrig },
            fontWeightExtra.let { if (it!=16.toLong()) it else this.fontWeightExtra },
            fontStyleExtra.let { if (it!=16.toLong()) it else this.fontStyleExtra },
            paddingStartExtra.let { if (it!=16.toLong()) it else this.paddingStartExtra },
            paddingEndExtra.let { if (it!=16.toLong()) it else this.paddingEndExtra },
            trimBottomExtra.let { if (it!=16.toLong()) it else this.trimBottomExtra },
            trimTopExtra.let { if (it!=16.toLong()) it else this.trimTopExtra },
            startMarginExtra.let { if (it!=16.toLong()) it else this.startMarginExtra },
            endMarginExtra.let { if (it!=16.toLong()) it else this.endMarginExtra },
            indentExtra.let { if (it!=16.toLong()) it else this.indentExtra },
            gapExtra.let { if (it!=16.toLong()) it else this.gapExtra },
            maxLinesExtra.let { if (it!=16.toLong()) it else this.maxLinesExtra },
            minLinesExtra.let { if (it!=16.toLong()) it else this.minLinesExtra },
            overflowExtra.let { if (it!=16.toLong()) it else this.overflowExtra },
            softWrapExtra.let { if (it!=16.toLong()) it else this.softWrapExtra },
            ellipsisExtra.let { if (it!=16.toLong()) it else this.ellipsisExtra },
            cursorColorExtra.let { if (it!=16.toLong()) it else this.cursorColorExtra },
            selectionColorExtra.let { if (it!=16.toLong()) it else this.selectionColorExtra },
            decorationExtra.let { if (it!=16.toLong()) it else this.decorationExtra }
        )

    }


    /**
     * Returns true only when every field matches. Fields are checked in declaration order, and the
     * first difference ends the check.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without reading any field.
        if (this === other) return true
        // Null and every other type are unequal. After this check other is smart-cast, so that is
        // a TextStyleConfig.
        if (other == null || other !is TextStyleConfig) return false
        val that = other

        // Long fields compare by numeric value, so two instances built separately from the same
        // numbers are equal.
        if (fontSize != that.fontSize) return false
        if (fontSizeUnit != that.fontSizeUnit) return false
        if (fontWeightOrig != that.fontWeightOrig) return false
        if (fontStyleOrig != that.fontStyleOrig) return false
        if (fontSynthesisOrig != that.fontSynthesisOrig) return false
        if (fontFamilyOrig != that.fontFamilyOrig) return false
        if (letterSpacingOrig != that.letterSpacingOrig) return false
        if (baselineShiftOrig != that.baselineShiftOrig) return false
        if (textGeometricTransformOrig != that.textGeometricTransformOrig) return false
        if (localeListOrig != that.localeListOrig) return false
        // This is the only object field. Here != calls SelectionColors.equals, so that type's
        // equality rules decide this step rather than reference identity.
        if (selectionColorOrig != that.selectionColorOrig) return false
        if (backgroundOrig != that.backgroundOrig) return false
        if (textDecorationOrig != that.textDecorationOrig) return false
        if (shadowOrig != that.shadowOrig) return false
        if (drawStyleOrig != that.drawStyleOrig) return false
        if (fontFeatureSettingsOrig != that.fontFeatureSettingsOrig) return false
        if (lineHeightOrig != that.lineHeightOrig) return false
        if (textIndentOrig != that.textIndentOrig) return false
        if (platformStyleOrig != that.platformStyleOrig) return false
        if (paragraphEdgeOrig != that.paragraphEdgeOrig) return false
        if (spanStyleOrig != that.spanStyleOrig) return false
        if (textMotionOrig != that.textMotionOrig) return false
        if (leadingDistributionOrig != that.leadingDistributionOrig) return false
        if (lineBreakOrig != that.lineBreakOrig) return false
        if (hyphensOrig != that.hyphensOrig) return false
        // The Extra fields are compared the same way. Every constructor field appears once in this
        // chain, which keeps equals in step with hashCode.
        if (fontWeightExtra != that.fontWeightExtra) return false
        if (fontStyleExtra != that.fontStyleExtra) return false
        if (paddingStartExtra != that.paddingStartExtra) return false
        if (paddingEndExtra != that.paddingEndExtra) return false
        if (trimBottomExtra != that.trimBottomExtra) return false
        if (trimTopExtra != that.trimTopExtra) return false
        if (startMarginExtra != that.startMarginExtra) return false
        if (endMarginExtra != that.endMarginExtra) return false
        if (indentExtra != that.indentExtra) return false
        if (gapExtra != that.gapExtra) return false
        if (maxLinesExtra != that.maxLinesExtra) return false
        if (minLinesExtra != that.minLinesExtra) return false
        if (overflowExtra != that.overflowExtra) return false
        if (softWrapExtra != that.softWrapExtra) return false
        if (ellipsisExtra != that.ellipsisExtra) return false
        if (cursorColorExtra != that.cursorColorExtra) return false
        if (selectionColorExtra != that.selectionColorExtra) return false
        // The last field's result is returned directly, so reaching this line means all earlier
        // fields matched.
        return decorationExtra == that.decorationExtra


    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between steps. Int
     * arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        // Seeds the hash from fontSize. Long.hashCode() xors the low 32 bits with the high 32
        // bits, so a fontSize of 5 gives 5 and a seed of 155.
        var result = fontSize.hashCode() * 31
        // Each step passes the running value, the multiplier 31 and the next Long to HashMixer.mix
        // and keeps what it returns. Moving or dropping a step changes the hash of every instance.
        result = HashMixer.mix(result, 31, fontSizeUnit)
        result = HashMixer.mix(result, 31, fontWeightOrig)
        result = HashMixer.mix(result, 31, fontStyleOrig)
        result = HashMixer.mix(result, 31, fontSynthesisOrig)
        result = HashMixer.mix(result, 31, fontFamilyOrig)
        result = HashMixer.mix(result, 31, letterSpacingOrig)
        result = HashMixer.mix(result, 31, baselineShiftOrig)
        result = HashMixer.mix(result, 31, textGeometricTransformOrig)
        result = HashMixer.mix(result, 31, localeListOrig)
        // The object field is folded inline as (hash + running value) * 31. With a running value
        // of 10 and a selection color hash of 3, this gives 403.
        result = (selectionColorOrig.hashCode() + result) * 31
        result = HashMixer.mix(result, 31, backgroundOrig)
        result = HashMixer.mix(result, 31, textDecorationOrig)
        result = HashMixer.mix(result, 31, shadowOrig)
        result = HashMixer.mix(result, 31, drawStyleOrig)
        result = HashMixer.mix(result, 31, fontFeatureSettingsOrig)
        result = HashMixer.mix(result, 31, lineHeightOrig)
        result = HashMixer.mix(result, 31, textIndentOrig)
        result = HashMixer.mix(result, 31, platformStyleOrig)
        result = HashMixer.mix(result, 31, paragraphEdgeOrig)
        result = HashMixer.mix(result, 31, spanStyleOrig)
        result = HashMixer.mix(result, 31, textMotionOrig)
        result = HashMixer.mix(result, 31, leadingDistributionOrig)
        result = HashMixer.mix(result, 31, lineBreakOrig)
        // hyphensOrig is folded inline by the same pattern rather than through HashMixer.mix.
        result = (hyphensOrig.hashCode() + result) * 31
        result = HashMixer.mix(result, 31, fontWeightExtra)
        result = HashMixer.mix(result, 31, fontStyleExtra)
        result = HashMixer.mix(result, 31, paddingStartExtra)
        result = HashMixer.mix(result, 31, paddingEndExtra)
        result = HashMixer.mix(result, 31, trimBottomExtra)
        result = HashMixer.mix(result, 31, trimTopExtra)
        result = HashMixer.mix(result, 31, startMarginExtra)
        result = HashMixer.mix(result, 31, endMarginExtra)
        result = HashMixer.mix(result, 31, indentExtra)
        result = HashMixer.mix(result, 31, gapExtra)
        result = HashMixer.mix(result, 31, maxLinesExtra)
        result = HashMixer.mix(result, 31, minLinesExtra)
        result = HashMixer.mix(result, 31, overflowExtra)
        result = HashMixer.mix(result, 31, softWrapExtra)
        result = HashMixer.mix(result, 31, ellipsisExtra)
        result = HashMixer.mix(result, 31, cursorColorExtra)
        result = HashMixer.mix(result, 31, selectionColorExtra)
        // The last field is added without a final multiply by 31.
        return decorationExtra.hashCode() + result
    }
}
