/*
 * User property holding a user id, a forced flag and optional subscriptions. Equality, hashing and
 * text form all cover these three fields.
 */
package unnamed

import com.ixratia.app.obj.Subscription

class SetUserIdProperty(
    val userId: String,
    val forced: Boolean,
    val subscriptions: Subscription?,
) : UserProperty() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The is-check also rejects null and subclasses of other types.
        if (other !is SetUserIdProperty)
            return false

        if (userId != other.userId)
            return false
        if (forced != other.forced)
            return false
        if (subscriptions != other.subscriptions)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // Each field is folded in with the multiplier 31, so swapping values between fields
        // changes the hash.
        result = 31 * result + forced.hashCode()
        // Null subscriptions add 0, which keeps this consistent with equals treating two null
        // values as equal.
        result = 31 * result + (subscriptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetUserIdProperty(" +
                "userId=$userId, " +
                "forced=$forced, " +
                "subscriptions=$subscriptions" +
                ")"
    }
}
