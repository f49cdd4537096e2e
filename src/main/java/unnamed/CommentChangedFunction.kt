package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference whose invoke builds CurrentCommentChanged (CommentsAction2.Text) itself instead of calling the named
 * owner method.
 */
internal class CommentChangedFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {

    override fun invoke(p1: String): CommentsAction2 {
        return CommentsAction2.Text(p1)
    }
}
