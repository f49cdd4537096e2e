/*
 * Merges optional text-style attributes into an existing style and interpolates packed unit
 * values. In both, 16L marks an unset color and ha.p marks an unset unit. merge returns the
 * receiver itself when no argument would alter it. Otherwise it builds a new px2 in which each set
 * argument replaces its attribute.
 */
package unnamed

val DEFAULT_FONT_SIZE: Long = ha.m(14)
val DEFAULT_LETTER_SPACING: Long = ha.m(0)
val DEFAULT_COLOR: Long = MO.d

// 16L marks a color that was not set.
val DEFAULT_BRUSH: YJ2 = MO.Code.let { if (it != 16L) lP(it) else YJ2.cON.C }

/**
 * Returns a copy of this style where every set argument replaces the matching attribute,
 * or this style itself when no argument changes anything.
 */
fun px2.merge(
    color: Long,
    brush: ex?,
    alpha: Float,
    fontSize: Long,
    fontWeight: VC0?,
    fontStyle: QC0?,
    fontSynthesis: RC0?,
    fontFamily: vC0?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: Gr?,
    textGeometricTransform: ZJ2?,
    localeList: zg1?,
    background: Long,
    textDecoration: cI2?,
    shadow: Kp2?,
    platformStyle: nS1?,
    drawStyle: Vf0?,
): px2 {
    // An unset argument counts as unchanged. Font family is compared by identity, the other
    // objects by equality.
    if ((ha.p(fontSize) || UK2.C(fontSize, this.Code))
        && (brush != null || color == 16L || MO.Z(color, this.C.Code()))
        && (fontStyle == null || fontStyle == this.L)
        && (fontWeight == null || fontWeight == this.Z)
        && (fontFamily == null || fontFamily === this.B)
        && (ha.p(letterSpacing) || UK2.C(letterSpacing, this.b))
        && (textDecoration == null || textDecoration == this.g)
        && brush == this.C.F()
        && (brush == null || alpha == this.C.C())
        && (fontSynthesis == null || fontSynthesis == this.F)
        && (fontFeatureSettings == null || fontFeatureSettings == this.a)
        && (baselineShift == null || baselineShift == this.c)
        && (textGeometricTransform == null || textGeometricTransform == this.d)
        && (localeList == null || localeList == this.e)
        && (background == 16L || MO.Z(background, this.f))
        && (shadow == null || shadow == this.h)
        && (platformStyle == null || platformStyle == this.i)
        && (drawStyle == null || drawStyle == this.j)
    ) {
        return this
    }

    // A brush takes priority over color. A solid brush is first tinted by alpha, and a tint of 16L
    // leaves the foreground at its default.
    var foreground: YJ2 = YJ2.cON.C
    if (brush != null) {
        when (brush) {
            is iw2 -> {
                val tinted = tG2.M(brush.C, alpha)
                if (tinted != 16L) {
                    foreground = lP(tinted)
                }
            }
            is Hp2 -> foreground = gx(brush, alpha)
            else -> throw NoWhenBranchMatchedException()
        }
    } else if (color != 16L) {
        foreground = lP(color)
    }

    // Platform style keeps the existing value and takes the argument only when this.i is null,
    // while the other attributes prefer the argument.
    return px2(
        this.C.Z(foreground),
        if (!ha.p(fontSize)) fontSize else this.Code,
        fontWeight ?: this.Z,
        fontStyle ?: this.L,
        fontSynthesis ?: this.F,
        fontFamily ?: this.B,
        fontFeatureSettings ?: this.a,
        if (ha.p(letterSpacing)) this.b else letterSpacing,
        baselineShift ?: this.c,
        textGeometricTransform ?: this.d,
        localeList ?: this.e,
        if (background == 16L) this.f else background,
        textDecoration ?: this.g,
        shadow ?: this.h,
        this.i ?: platformStyle,
        drawStyle ?: this.j,
    )
}

/** Picks [start] for fractions below one half, [stop] otherwise. */
fun <T> lerpDiscrete(
    fraction: Float,
    start: T,
    stop: T,
): T {
    // Exactly 0.5 already returns stop: 0.49 gives start, 0.5 gives stop.
    return if (fraction < 0.5) start else stop
}

/** Interpolates two packed units of the same type; unset values switch discretely. */
fun lerpUnit(
    start: Long,
    stop: Long,
    fraction: Float,
): Long {
    if (!ha.p(start) && !ha.p(stop)) {
        if (ha.p(start) || ha.p(stop)) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
        // Both values must have the same unit type; otherwise the exception names both types.
        if (!VK2.C(UK2.Code(start), UK2.Code(stop))) {
            throw IllegalArgumentException(
                "Cannot perform operation for ${VK2.Code(UK2.Code(start))} and ${VK2.Code(UK2.Code(stop))}"
            )
        }
        return ha.s(0xff00000000L and start, E71.j(UK2.Z(start), UK2.Z(stop), fraction))
    }
    // If either value is unset, the result switches at one half: fraction 0.3 returns start, 0.7
    // returns stop.
    return lerpDiscrete(fraction, UK2(start), UK2(stop)).C
}
