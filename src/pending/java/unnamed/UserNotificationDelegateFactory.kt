/*
 * Exposes the no-argument UserNotificationMessageDelegate constructor as a Function0 reference
 * with one shared instance.
 */
package unnamed

class UserNotificationDelegateFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    Function0<UserNotificationMessageDelegate> {

    /**
     * Each call creates a new delegate.
     */
    override fun invoke(): UserNotificationMessageDelegate {
        return UserNotificationMessageDelegate()
    }

    companion object {

        /**
         * Arity 0 and the descriptor "<init>()V" both match the no-argument constructor.
         */
        val INSTANCE = UserNotificationDelegateFactory(
            0,
            UserNotificationMessageDelegate::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
