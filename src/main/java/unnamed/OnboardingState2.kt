/*
 * Models each onboarding screen as a subtype of a sealed class with a fixed integer type code:
 * PermissionRequest 0, Intro 1, Identification 2, Verification 3, UserName 4, UserEmail 5 and
 * AddCard 6. Most subtypes are data classes whose defaults describe a freshly opened screen with
 * empty input, no progress and default input states. Changing a field goes through copy, and two
 * states with equal fields compare equal.
 */
package unnamed

import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState
import com.ixratia.app.obj.ExtendedUser

sealed class OnboardingState2 {
    abstract val type: Int

    data class AddCard(val extendedUser: ExtendedUser) : OnboardingState2() {
        override val type = 6
    }

    data class Identification(
        val phoneWithoutCountryCodeState: PhoneWithoutCountryCodeState = PhoneWithoutCountryCodeState(),
        val countrySearchState: Unit? = null,
        val showProgress: Boolean = false,
        val phoneInputState: InputState = InputState.Default,
    ) : OnboardingState2() {
        override val type = 2
    }

    data object Intro : OnboardingState2() {
        override val type = 1
    }

    class PermissionRequest : OnboardingState2() {
        val currentRequest = PermissionType.POST_NOTIFICATIONS
        override fun toString(): String {
            return "PermissionRequest(currentRequest=$currentRequest)"
        }

        /**
         * Any two PermissionRequest instances are equal, since currentRequest is always
         * POST_NOTIFICATIONS, and hashCode matches that because every instance hashes the same
         * constant.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PermissionRequest) return false

            return true
        }

        override fun hashCode(): Int {
            return currentRequest.hashCode()
        }

        override val type = 0
    }

    data class UserEmail(
        val extendedUser: ExtendedUser,
        val email: String = "",
        val showProgress: Boolean = false,
        val emailInputState: InputState = InputState.Default,
    ) : OnboardingState2() {
        override val type = 5
    }

    data class UserName(
        val extendedUser: ExtendedUser,
        val firstName: String = "",
        val lastName: String = "",
        val showProgress: Boolean = false,
    ) : OnboardingState2() {
        override val type = 4
    }

    /**
     * A new Verification starts with an empty PIN, no token or session id, all flags false and no
     * countdown start.
     */
    data class Verification(
        val phoneNumber: String,
        val accessToken: NonEmptyUserToken? = null,
        val pinCode: String = "",
        val sessionId: String? = null,
        val verificationInProcess: Boolean = false,
        val showProgress: Boolean = false,
        val codeInputState: InputState = InputState.Default,
        val autocallCountdownStart: TimeInstant? = null,
        val isSignUp: Boolean = false
    ) : OnboardingState2() {
        override val type = 3
    }
}
