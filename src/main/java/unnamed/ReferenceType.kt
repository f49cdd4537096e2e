package unnamed

// Written from its callers: CommentContextFactory (createCommentContext's commentType, CommentType by
// default), ConfirmationType and ReferenceConfirmation (ReferenceKind, for the booking's reference).
/** Whether a comment input edits the ride's comment or its reference. */
enum class ReferenceType {
    CommentType,
    ReferenceKind,
}
