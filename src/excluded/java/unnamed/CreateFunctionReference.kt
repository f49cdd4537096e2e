/*
 * Function reference to ScopedCreator.create bound to a receiver. Invoking it casts the argument
 * to a Continuation, which throws if the cast fails, and runs a CreateBlock for the receiver
 * through runScoped.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class CreateFunctionReference(e: Function0<*>) :
    FunctionReferenceBase(1, e, ScopedCreator::class.java, "create", "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<*>
        val receiver = this.receiver as ScopedCreator
        return runScoped(null, CreateBlock(receiver, null), continuation)
    }
}
