/*
 * Returns the given font value, or a new typeface with synthetic weight or italic when the loaded
 * font differs from the request and type permits synthesis for that attribute.
 */
package unnamed

import android.graphics.Typeface

/**
 * Applies synthetic weight/style to typefaces when the requested [FontWeight] or
 * [FontStyle] cannot be matched exactly.
 */
object TypefaceResolver {

    fun resolveTypeface(
        type: Int,
        value: Any?,
        offset: FontDescriptor,
        requestedWeight: FontWeight,
        requestedStyle: Int
    ): Any? {
        // Values that are not a Typeface, including null, are returned unchanged.
        if ((value !is Typeface)) {
            return value
        }

        val synthesizeWeight = if (FilterMode.isSame(type, 1) || FilterMode.isSame(type, 2)) {
            // Weight is only ever synthesized upward: a request at or above SemiBold on a font
            // lighter than SemiBold triggers it, and a lighter request never does.
            if (offset.weight != requestedWeight && requestedWeight >= FontWeight.SemiBold && offset.weight.weight < FontWeight.SemiBold.weight) true else false
        } else {
            false
        }

        val synthesizeStyle = if (FilterMode.isSame(type, 1) || FilterMode.isSame(type, 3)) {
            if (!(FontStyle.sameValue(requestedStyle, offset.style))) true else false
        } else {
            false
        }

        return if ((synthesizeStyle) || synthesizeWeight) {
            val weightValue = if (synthesizeWeight) {
                requestedWeight.weight
            } else {
                offset.weight.weight
            }

            val italic = if (synthesizeStyle) {
                FontStyle.sameValue(requestedStyle, 1)
            } else {
                FontStyle.sameValue(offset.style, 1)
            }

            // Any attribute that is not synthesized keeps the font's own value, and italic is true
            // when the chosen style equals 1.
            TypefaceFactory.INSTANCE.create(value, weightValue, italic)
        } else {
            value
        }
    }
}
