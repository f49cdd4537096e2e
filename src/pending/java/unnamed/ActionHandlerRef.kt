/*
 * A callable function reference that, when invoked, casts its bound receiver to AddCardScreen and
 * passes the value's result to that screen's close callback.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ActionHandlerRef : FunctionReferenceImpl, Function1<Value2, Unit> {

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
            super(arity, receiver, owner, name, signature, flags)

    override fun invoke(value: Value2) {
        val addCardScreen = receiver as AddCardScreen
        addCardScreen.onCloseCallback.handle(value.result)
    }

}
