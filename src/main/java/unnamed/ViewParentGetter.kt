/*
 * Wraps ViewParent.getParent as a one-argument function reference. invoke casts its argument to
 * ViewParent and returns its parent, and the shared INSTANCE carries the getParent name and JVM
 * signature.
 */
package unnamed

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewParentGetter(
        arity: Int,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

        override fun invoke(item: Any?): Any? = (item as ViewParent).parent

        companion object {
                @JvmField
                val INSTANCE = ViewParentGetter(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0)
        }
}
