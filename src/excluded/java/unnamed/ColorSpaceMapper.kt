/*
 * Converts between the app's ColorSpaceId values and Android's platform ColorSpace, in both
 * directions. toColorSpace matches the sixteen named constants first. Otherwise it rebuilds a
 * custom RGB space from its primaries and white point, using either a parametric curve or the held
 * transform and matrix. fromColorSpace matches platform ids to the same sixteen constants and
 * otherwise copies an Rgb space's fields into a CustomRgbColorSpace. Anything neither function
 * recognises becomes sRGB.
 */
@file:JvmName("ColorSpaceMapper")

package unnamed

import android.graphics.ColorSpace

/**
 * Maps a [ColorSpaceId] to the matching Android color space, falling back to sRGB.
 */
fun toColorSpace(colorSpace: ColorSpaceId): android.graphics.ColorSpace {
    // Constants are compared by equality before the type check. Each named branch returns the
    // platform's shared instance from ColorSpace.get rather than building a new one.
    return when (colorSpace) {
        ColorSpaceConstants.SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
        ColorSpaceConstants.ACES -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES)
        ColorSpaceConstants.ACESCG -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG)
        ColorSpaceConstants.ADOBE_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB)
        ColorSpaceConstants.BT2020 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020)
        ColorSpaceConstants.BT709 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709)
        ColorSpaceConstants.CIE_LAB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB)
        ColorSpaceConstants.CIE_XYZ -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ)
        ColorSpaceConstants.DCI_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3)
        ColorSpaceConstants.DISPLAY_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
        ColorSpaceConstants.EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB)
        ColorSpaceConstants.LINEAR_EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        ColorSpaceConstants.LINEAR_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB)
        ColorSpaceConstants.NTSC_1953 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953)
        ColorSpaceConstants.PRO_PHOTO_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB)
        ColorSpaceConstants.SMPTE_C -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C)
        is CustomRgbColorSpace -> {
            val rgb = colorSpace as CustomRgbColorSpace
            val primaryValues = rgb.primaries.toArray()
            val curve = rgb.transferCurve

            // The curve's fields are read by name and passed in the platform's a, b, c, d, e, f, g
            // order. The order of TransferCurve's own constructor therefore does not matter here.
            val parameters: ColorSpace.Rgb.TransferParameters? = if (curve != null) {
                val f = curve.f
                val g = curve.g
                val a = curve.a
                val b = curve.b
                val c = curve.c
                val d = curve.d
                val e = curve.e
                ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g)
            } else {
                null
            }
            // With parameters, the platform derives its own transfer functions. Without them, the
            // two holders fill the OETF and EOTF slots of the seven-argument constructor, and
            // minValue and maxValue bound every component; the platform rejects min >= max.
            if (parameters != null) {
                ColorSpace.Rgb(colorSpace.name, primaryValues, rgb.whitePoint, parameters)
            } else {
                ColorSpace.Rgb(
                    colorSpace.name,
                    primaryValues,
                    rgb.whitePoint,
                    ColorSpaceWhitePointHolder(rgb.transform),
                    ColorSpaceMatrixHolder(rgb.matrix),
                    rgb.minValue,
                    rgb.maxValue
                )
            }
        }
        else -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
    }
}

/**
 * Maps an Android color space back to a [ColorSpaceId]; unknown non-RGB spaces become sRGB.
 */
fun fromColorSpace(space: android.graphics.ColorSpace): ColorSpaceId {
    // Platform ids of named spaces equal the ordinals of ColorSpace.Named. For example,
    // ColorSpace.get(Named.DISPLAY_P3) has id DISPLAY_P3.ordinal and maps to
    // ColorSpaceConstants.DISPLAY_P3. Spaces built by code carry other ids and fall through to the
    // type check.
    val id = space.id
    return when {
        id == android.graphics.ColorSpace.Named.SRGB.ordinal -> ColorSpaceConstants.SRGB
        id == android.graphics.ColorSpace.Named.ACES.ordinal -> ColorSpaceConstants.ACES
        id == android.graphics.ColorSpace.Named.ACESCG.ordinal -> ColorSpaceConstants.ACESCG
        id == android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceConstants.ADOBE_RGB
        id == android.graphics.ColorSpace.Named.BT2020.ordinal -> ColorSpaceConstants.BT2020
        id == android.graphics.ColorSpace.Named.BT709.ordinal -> ColorSpaceConstants.BT709
        id == android.graphics.ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceConstants.CIE_LAB
        id == android.graphics.ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceConstants.CIE_XYZ
        id == android.graphics.ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceConstants.DCI_P3
        id == android.graphics.ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceConstants.DISPLAY_P3
        id == android.graphics.ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceConstants.EXTENDED_SRGB
        id == android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceConstants.LINEAR_EXTENDED_SRGB
        id == android.graphics.ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceConstants.LINEAR_SRGB
        id == android.graphics.ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceConstants.NTSC_1953
        id == android.graphics.ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceConstants.PRO_PHOTO_RGB
        id == android.graphics.ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceConstants.SMPTE_C
        // Only RGB spaces are rebuilt. CIE_LAB and CIE_XYZ are caught by id above, and any other
        // non-RGB space reaches the sRGB fallback.
        space is android.graphics.ColorSpace.Rgb -> {
            val rgb = space as android.graphics.ColorSpace.Rgb
            val transferParameters = rgb.transferParameters
            // An XYZ white point is reduced to its xy chromaticity.
            val whitePoint = if (rgb.whitePoint.size == 3) {
                val x = rgb.whitePoint[0]
                val y = rgb.whitePoint[1]
                // Example: XYZ (0.9505, 1.0, 1.089) sums to 3.0395, giving x ≈ 0.3127 and y ≈
                // 0.3290. A zero sum yields non-finite coordinates.
                val sum = x + y + rgb.whitePoint[2]
                ChromaticityPoint(x / sum, y / sum)
            } else {
                ChromaticityPoint(rgb.whitePoint[0], rgb.whitePoint[1])
            }
            val transferCurve = if (transferParameters != null) {
                val g = transferParameters.g
                val a = transferParameters.a
                val b = transferParameters.b
                val c = transferParameters.c
                val d = transferParameters.d
                val e = transferParameters.e
                val f = transferParameters.f
                // TransferCurve takes g first and then a through f, unlike the platform order. A
                // null curve marks a space whose transfer functions are not parametric.
                TransferCurve(g, a, b, c, d, e, f)
            } else {
                null
            }
            // The range comes from component 0 only, and the platform id is kept as the last
            // argument.
            CustomRgbColorSpace(
                rgb.name,
                rgb.primaries,
                whitePoint,
                rgb.transform,
                ColorSpaceStartup(space),
                ColorSpaceCallback(2, space),
                space.getMinValue(0),
                space.getMaxValue(0),
                transferCurve,
                rgb.id
            )
        }
        else -> ColorSpaceConstants.SRGB
    }
}
