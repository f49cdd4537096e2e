package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference whose invoke builds CurrentCommentChanged itself instead of calling the named
 * owner method.
 */
internal class CommentChangedFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, CommentStateAction> {

    override fun invoke(p1: String): CommentStateAction {
        return CommentStateAction.CurrentCommentChanged(p1)
    }
}
