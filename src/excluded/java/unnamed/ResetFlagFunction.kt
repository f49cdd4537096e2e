/*
 * Invoking it sets the receiver's flagState to false; a receiver that is not a FlagHolder makes
 * the cast throw.
 */
package unnamed

class ResetFlagFunction(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(i, receiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        (receiver as FlagHolder).flagState.set(false)
    }
}
