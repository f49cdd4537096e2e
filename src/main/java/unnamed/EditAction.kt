/*
 * Sealed set of edit actions: three singleton objects and two data classes, some also tagged by
 * extra marker interfaces.
 */
package unnamed

sealed class EditAction : ScopeMarker, Action2 {
    object SendCommentChangedAction : EditAction(), UiAction2, ColorSpaceItem, Marker2 {
        /**
         * Equality is by type, so the object equals only itself; the fixed hashCode stays
         * consistent with that.
         */
        override fun equals(other: Any?) = other is SendCommentChangedAction
        override fun hashCode() = 398062582
        override fun toString() = "SendCommentChanged"
    }

    object PickNewLocationAction : EditAction(), SheetAction2 {
        override fun equals(other: Any?) = other is PickNewLocationAction
        override fun hashCode() = 742317627
        override fun toString() = "PickNewLocation"
    }

    object SendNameChangedAction : EditAction(), UiAction2 {
        override fun equals(other: Any?) = other is SendNameChangedAction
        override fun hashCode() = 910051496
        override fun toString() = "SendNameChanged"
    }

    data class SendNameChangedAndCloseAction(
        val name: String
    ) : EditAction(), UiAction2 {
        override fun toString() = "SendNameChangedAndClose(name=$name)"
    }

    data class NamedAction(
        val name: String
    ) : EditAction() {
        /**
         * toString comes from getSimpleClassName on the class and is not given name, so this
         * toString does not print the name.
         */
        override fun toString() = getSimpleClassName(NamedAction::class)
    }
}
