package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class EditCommentStateBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(
        p0: Any?
    ): Any? {
        val state = p0 as Action4.EditComment
        val holder = receiver as EditCommentViewHolder
        // Listeners are replaced on every state change, so clicks always act on the latest
        // EditComment state.
        // ClickHandler11 case 1: edit opens the comment's input (the kind's reducer), its action factory read at
        // click time.
        holder.editButton.setOnClickListener {
            holder.dispatchAction(holder.editCommentContext.reducer(state.comment, state.context))
        }
        // ClickAction case 1: delete sends the kind's clearing event for the ride (its mapper).
        holder.deleteButton.setOnClickListener {
            holder.dispatchAction(holder.editCommentContext.mapper(state.context))
        }
        return Unit
    }
}
