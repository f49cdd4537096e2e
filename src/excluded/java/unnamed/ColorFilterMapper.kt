/*
 * Maps between Android BlendModeColorFilter and vt. createFilter builds a platform filter from an
 * ARGB long and an integer mode code, passing them through tG2.X and n9.C. fromAndroidFilter
 * builds a vt from the filter color via tG2.F, a mode code and the filter itself.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object ColorFilterMapper {
    
    fun createFilter(argb: Long, mode: Int): BlendModeColorFilter {
        return BlendModeColorFilter(
            tG2.X(argb),
            n9.C(mode)
        )
    }
    
    fun fromAndroidFilter(filter: BlendModeColorFilter): vt {
        return vt(
            tG2.F(filter.color),
            when (filter.mode) {
                // Codes 0 to 28 follow the listed modes, with 3 left for SRC_OVER: that mode and
                // any mode not listed fall to the else branch, so both give 3.
                BlendMode.CLEAR -> 0
                BlendMode.SRC -> 1
                BlendMode.DST -> 2
                // SRC_OVER = 3 skipped
                BlendMode.DST_OVER -> 4
                BlendMode.SRC_IN -> 5
                BlendMode.DST_IN -> 6
                BlendMode.SRC_OUT -> 7
                BlendMode.DST_OUT -> 8
                BlendMode.SRC_ATOP -> 9
                BlendMode.DST_ATOP -> 10
                BlendMode.XOR -> 11
                BlendMode.PLUS -> 12
                BlendMode.MODULATE -> 13
                BlendMode.SCREEN -> 14
                BlendMode.OVERLAY -> 15
                BlendMode.DARKEN -> 16
                BlendMode.LIGHTEN -> 17
                BlendMode.COLOR_DODGE -> 18
                BlendMode.COLOR_BURN -> 19
                BlendMode.HARD_LIGHT -> 20
                BlendMode.SOFT_LIGHT -> 21
                BlendMode.DIFFERENCE -> 22
                BlendMode.EXCLUSION -> 23
                BlendMode.MULTIPLY -> 24
                BlendMode.HUE -> 25
                BlendMode.SATURATION -> 26
                BlendMode.COLOR -> 27
                BlendMode.LUMINOSITY -> 28
                else -> 3 // SRC_OVER - default
            },
            filter
        )
    }
}
