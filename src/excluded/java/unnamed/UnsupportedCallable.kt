/*
 * Implements ReflectionCaller as a single object that cannot be invoked: it reports no parameters,
 * no member, a non-suspend void return, and call always throws UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

object UnsupportedCallable : ReflectionCaller {
    override val parameterTypes: kotlin.collections.List<Type>
        get() = emptyList()

    override val member: Member?
        get() = null

    override val isSuspend: Boolean
        get() = false

    override fun call(args: Array<*>): Any? =
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")

    override val returnType: Type
        get() = Void.TYPE // (void.class in Java)
}
