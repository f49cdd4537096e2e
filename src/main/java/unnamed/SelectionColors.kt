/*
 * Holds a handle color and a background color for selection, with value equality: two instances
 * are equal when both colors match.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Defines the background and the handle colors to be used for selection.
 */
class SelectionColors(
	val selectionHandleColor: Color,
	val selectionBackgroundColor: Color
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SelectionColors) return false

		if (selectionHandleColor != other.selectionHandleColor) return false
		if (selectionBackgroundColor != other.selectionBackgroundColor) return false

		return true
	}

	/**
	 * Computed as 31 times the handle hash plus the background hash, so equal instances hash
	 * alike.
	 */
	override fun hashCode(): Int {
		var result = selectionHandleColor.hashCode()
		result = 31 * result + selectionBackgroundColor.hashCode()
		return result
	}

	override fun toString(): String {
		return "SelectionColors(selectionHandleColor=${
		selectionHandleColor.toString()
		}, selectionBackgroundColor=${selectionBackgroundColor.toString()})"
	}
}
