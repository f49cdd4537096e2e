/*
 * Holds left and right Layout.Alignment values, looked up by enum name when the class is
 * initialised; a name that is not present leaves that field at ALIGN_NORMAL.
 */
package unnamed

import android.text.Layout

object TextAlignments {
    val LEFT: Layout.Alignment
    val RIGHT: Layout.Alignment

    init {
        var normal = Layout.Alignment.ALIGN_NORMAL
        var left = normal
        var right = normal
        for (alignment in Layout.Alignment.values()) {
            when (alignment.name) {
                "ALIGN_LEFT" -> left = alignment
                "ALIGN_RIGHT" -> right = alignment
            }
        }

        this.LEFT = left
        this.RIGHT = right
    }
}
