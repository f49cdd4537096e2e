/*
 * Resolves a string resource id through its receiver, which must be a Context, or the cast throws.
 */
package unnamed

import android.content.Context

class StringResolver2 : FunctionReference2, (Int) -> String{
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(arity, receiver, owner, name, signature, flags)

    override fun invoke(p1: Int): String {
        return (this.receiver as Context).getString(p1)
    }
}
