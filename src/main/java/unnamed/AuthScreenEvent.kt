/*
 * A sealed set of events for the authentication flow. Each is a data class or data object that
 * carries the user, token, session or phone data for one step, and several also implement
 * TimeSlotAction or ResultEvent.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

sealed class AuthScreenEvent : PickerListener, MarkerAction {
    data class VerificationSuccess(val extendedUser: ExtendedUser) : AuthScreenEvent()
    data class SignInToken(val token: UserToken, val phoneNumber: String, val isSignUp: Boolean) : AuthScreenEvent(),
        TimeSlotAction, ResultEvent {
        override fun toString(): String {
            // Token and phone number are left out of the text, so logs show only isSignUp.
            return "${SignInToken::class.java.simpleName}(isSignUp=$isSignUp)"
        }
    }
    data object ShowIdentification: AuthScreenEvent() {
        override fun toString(): String = "ShowIdentification"
    }
    data class SessionPhoneEvent(val sessionId: String, val phoneNumber: String) : AuthScreenEvent(),
        TimeSlotAction, ResultEvent {
        override fun toString(): String {
            // Only the class name is printed, which keeps sessionId and phoneNumber out of the
            // string.
            return SessionPhoneEvent::class.java.simpleName
        }
    }
    data object ShowIntro : AuthScreenEvent() {
        override fun toString(): String = "ShowIntro"
    }
    data object ShowPermissionsRequest : AuthScreenEvent() {
        override fun toString(): String = "ShowPermissionsRequest"
    }
    /**
     * These two events keep the generated data-class toString, which includes every property.
     */
    data class SendUserNameSuccess(val extendedUser: ExtendedUser) : AuthScreenEvent(), ResultEvent
    data class SendUserEmailSuccess(val extendedUser: ExtendedUser, val openNextScreen: Boolean) : AuthScreenEvent(), ResultEvent
}
