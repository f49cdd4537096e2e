package unnamed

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
        val state = p0 as BottomSheetState.EditComment
        val holder = receiver as EditCommentViewHolder
        // Listeners are replaced on every state change, so clicks always act on the latest
        // EditComment state.
        holder.editButton.setOnClickListener(BoundClickListener(holder, 1, state))
        holder.deleteButton.setOnClickListener(BoundActionListener(holder, 1, state))
        return Unit
    }
}
