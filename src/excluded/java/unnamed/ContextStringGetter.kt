/*
 * Function reference that returns the string resource for an id, looked up on the Context held as
 * its receiver.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

private class ContextStringGetter(arity: Int, receiver: Any?, ownerClass: Class<*>?, name: String?, signature: String?, flags: Int)
        : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Int, String> {
    override fun invoke(id: Int): String {
        return (receiver as Context).getString(id)
    }
}
