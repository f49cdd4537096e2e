/*
 * Passes a base typeface, a numeric weight and an italic flag straight to Typeface.create.
 */
package unnamed

import android.graphics.Typeface

internal object TypefaceFactory {

    fun create(font: Typeface, fontWeight: Int, fontStyle: Boolean): Typeface {
        return Typeface.create(font, fontWeight, fontStyle)
    }
}
