/*
 * Resolves a color resource against the context's theme, then converts it with
 * MathUtils2.toSrgbArgbInt into a Long.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorRes

internal object ColorResolver {

    fun getColorValue(context: Context, @ColorRes id: Int): Long {
        return MathUtils2.toSrgbArgbInt(context.resources.getColor(id, context.theme))
    }
}
