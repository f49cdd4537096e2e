/*
 * Groups menu actions: a singleton Default whose equality holds for any Default instance and whose
 * string is its simple class name, and ShowMenu, a MenuCommand data class carrying a preference
 * key and that item's top offset.
 */
package unnamed

public sealed class MenuAction : ReducerMarker {
    public object Default : MenuAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Default

        override fun hashCode(): Int = 42853346

        override fun toString(): String = ClassNames.simpleName(Default::class)
    }

    public data class ShowMenu(
        val preferenceKey: String,
        val preferenceItemTopOffset: Int,
    ) : MenuCommand()
}
