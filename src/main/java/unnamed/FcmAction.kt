/*
 * Actions for push-messaging events: a new token, a stored token to share, and a received message.
 * The two token actions expose the token as their route name.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage

sealed class FcmAction() : RouteTarget {
    data class NewTokenAction(val token: String) : FcmAction(), TokenUpdate, RouteKey, ViewStyle {
        public override val routeName: String
            get() = token

        /**
         * This toString leaves out the token, unlike the data-class default.
         */
        override fun toString(): String {
            return "FcmAction.NewToken()"
        }
    }

    data class ShareStoredTokenAction(val token: String) : FcmAction(), RouteKey, ViewStyle {
        public override val routeName: String
            get() = token

        override fun toString(): String {
            return "FcmAction.ShareStoredToken()"
        }
    }

    data class MessageReceived(val message: RemoteMessage) : FcmAction()
}
