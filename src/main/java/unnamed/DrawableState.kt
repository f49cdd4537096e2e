/*
 * Pairs a drawable with a selection flag and compares by both, leaving drawable equality and
 * hashing to the Drawable itself.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableState(
    val drawable: Drawable,
    val isSelected: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableState) return false
        return drawable == other.drawable && isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + isSelected.hashCode()
    }
}
