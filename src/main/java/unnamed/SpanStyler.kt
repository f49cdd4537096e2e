/*
 * Converts Compose text units and colors into pixel sizes and Android spans. convertToPixels
 * resolves sp and em against a font size given in pixels. The span helpers cover start until end,
 * use exclusive-exclusive bounds, and add nothing for an unspecified color or unit type.
 */
package unnamed

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

object SpanStyler {

    @JvmStatic
    fun convertToPixels(value: TextUnit, fontSize: Float, density: Density): Float {
        val ratio = when (value.type) {
            TextUnitType.Sp -> {
                // At a font scale of 1.05 or below, and also for NaN, sp converts straight to
                // pixels.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { value.toPx() }
                }
                val base = with(density) { fontSize.toSp() }
                // Above that scale, sp is measured relative to fontSize. For example, fontSize 32
                // px that maps to 16 sp with value 8 sp gives a ratio of 0.5, which is 16 px.
                value.value / base.value
            }

            // Em is already a ratio, so 1.5 em at a 20 px font size gives 30 px.
            TextUnitType.Em -> value.value

            else -> return Float.NaN
        }
        return ratio * fontSize
    }

    @JvmStatic
    fun Spannable.applyColor(color: Color, start: Int, end: Int) {
        if (color == Color.Unspecified) return

        setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    @JvmStatic
    fun Spannable.applyTextSize(value: TextUnit, density: Density, start: Int, end: Int) {
        when (value.type) {
            TextUnitType.Sp -> setSpan(
                AbsoluteSizeSpan(with(density) { value.toPx() }.roundToInt(), false),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Em becomes a multiplier of the surrounding text size rather than a fixed pixel size.
            TextUnitType.Em -> setSpan(
                RelativeSizeSpan(value.value),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
