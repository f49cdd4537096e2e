/*
 * Describes a result with a size, a capacity, per-alignment-line counts and state that can be
 * reset.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

interface ResultSource5 {
    val size: Int
    val counts: Map<AlignmentLine, Int>
    val capacity: Int
    val fallback: ((Any) -> Unit)?
        get() = null

    fun reset()
}
