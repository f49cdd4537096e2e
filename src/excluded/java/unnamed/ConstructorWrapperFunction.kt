/*
 * Exposes k62's constructor as a Function1, so invoke wraps each given Constructor in a new k62.
 */
package unnamed

import java.lang.reflect.Constructor

object ConstructorWrapperFunction : FunctionReference2(
    1,
    k62::class.java,
    "<init>",
    "<init>(Ljava/lang/reflect/Constructor;)V",
    0
), Function1<Constructor<*>, k62<Any>> {
    override fun invoke(value: Constructor<*>): k62<Any> =
        k62(value)
}
