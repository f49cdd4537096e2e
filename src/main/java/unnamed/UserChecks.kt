package unnamed

import com.ixratia.app.obj.User2

/**
 * Rules on the passenger's account. A registered user is one with an email, as a registered
 * passenger is; the start sends anyone else back to onboarding.
 */
object UserChecks {
    fun isEligible(user: User2): Boolean = user.email != null

    fun isPhoneVerified(user: User2): Boolean = isEligible(user)
}
