/*
 * Two singleton chat session actions, each with equality by type, a fixed hash code and a short
 * display name.
 */
package unnamed

sealed class ChatSessionAction : UiAction {
    object AttachedState : ChatSessionAction(), ViewLifecycleAction, MarkerAction {
        /**
         * Any AttachedState instance counts as equal, not just this object, and the constant
         * hashCode stays consistent with that.
         */
        override fun equals(other: Any?): Boolean = this === other || other is AttachedState

        override fun hashCode(): Int = -2072657777

        override fun toString(): String = "Attached"
    }

    object SendUserNameState : ChatSessionAction(), UserNameAction {
        override fun equals(other: Any?): Boolean = this === other || other is SendUserNameState

        override fun hashCode(): Int = 1209990665

        override fun toString(): String = "SendUserName"
    }
}
