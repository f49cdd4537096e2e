/*
 * A one-argument function reference whose call depends on kind. Kind 0 maps p1 to a state key
 * through a StateViewBinder receiver, and any other kind reads string resource p1 from a Context
 * receiver.
 */
package unnamed

import android.content.Context

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReference2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (receiver as StateViewBinder).toStateKey(p1)
            else -> (receiver as Context).getString((p1 as Number).toInt())
        }
    }

}
