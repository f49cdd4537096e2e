/*
 * Two selector styles, bar and picker, each supplying its fixed string value.
 */
package unnamed

sealed class SelectorStyle : CodedValue {
    data object Bar : SelectorStyle() {
        override val value: String = "bar"
    }

    data object Picker : SelectorStyle() {
        override val value: String = "picker"
    }
}
