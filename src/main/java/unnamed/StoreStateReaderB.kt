/*
 * A public function reference with no arguments that returns the current state of the store held
 * as its receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class StoreStateReaderB(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Any receiver that is not a ReduxStore makes the cast throw.
     */
    override fun invoke(): Any? = (receiver as ReduxStore<*, *>).state
}
