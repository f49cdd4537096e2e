/*
 * Sealed set of two editor modes, each with a fixed string code.
 */
package unnamed

sealed class EditorMode : CodedValue {
    data object Edit : EditorMode() {
        override val value: String = "edit"
    }

    data object Main : EditorMode() {
        override val value: String = "main"
    }
}
