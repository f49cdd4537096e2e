/*
 * Function reference that passes each payment screen state to renderState on its receiver, which
 * must be a PaymentModal or the cast throws.
 */
package unnamed

class ForwardingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ScreenState5.Payment, Unit> {

    override fun invoke(p0: ScreenState5.Payment) {
        (receiver as PaymentModal).renderState(p0)
    }
}
