/*
 * Holds shared text defaults: normal alignment, and first-strong direction detection that falls
 * back to left-to-right.
 */
package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

internal object TextLayoutDefaults {
    val normalAlignment = Layout.Alignment.ALIGN_NORMAL
    val heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
}
