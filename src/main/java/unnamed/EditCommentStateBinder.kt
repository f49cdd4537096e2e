package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class EditCommentStateBinder(
    p0: Int,
    p1: Any?,
    p2: Class<*>?,
    p3: String?,
    p4: String?,
    p5: Int
) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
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
