/*
 * Declares a UI element that exposes one untyped result.
 */
package unnamed

import androidx.compose.ui.element.UiElement

interface ValueProvider4 : UiElement {
	fun getResult(): Any?
}
