package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import unnamed.CommonUtils.Companion.displayName

sealed interface ScreenAction : Action {
    data class ShowMessage(val message: Message3) : ScreenAction {
        /**
         * toString shows only the class label, not the message.
         */
        override fun toString(): String = ShowMessage::class.displayName()
    }

    object Dismiss : ScreenAction {
        /**
         * Any Dismiss instance is equal to any other and has the same fixed hash.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Dismiss

        override fun hashCode(): Int = -976920924

        override fun toString(): String = Dismiss::class.displayName()
    }

    // Written from their caller, TemperatureUnitReducer (the home preferences' load and its failure): no file of the
    // first commit holds them. Nothing in the build sends Refresh yet.
    data object Refresh : ScreenAction

    data class Failed(val error: WheelyApiError) : ScreenAction
}
