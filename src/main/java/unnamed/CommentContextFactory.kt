package unnamed

// CommentFactory's comment part, moved out of the object so that its web-view part could come into
// the build first.
// As an extension of the object, Kotlin callers still write CommentFactory.createCommentContext(...);
// Java callers name it CommentContextFactoryKt.createCommentContext(CommentFactory.INSTANCE, ...).

/**
 * Creates an `OpenComment` object that represents actions related to managing a comment
 * within the context of an input configuration and comment details.
 *
 * @param commentContext Configuration data for inputting or modifying a comment.
 * @param context Optional details about a full comment.
 * @param tip Optional details about the tip amount related to the comment.
 *             Defaults to null if not provided.
 * @param commentSource Source that provides tracking or categorization for the action.
 * @param commentType Type of reference associated with the comment action.
 *              Defaults to `ReferenceType.CommentType`.
 * @return An instance of `OpenComment` representing the comment-related actions.
 */
fun CommentFactory.createCommentContext(
    commentContext: CommentInputConfig,
    context: FullComment?,
    tip: GratitudeState? = null,
    commentSource: OrderTag,
    commentType: ReferenceType = ReferenceType.CommentType
): UiAction.OpenComment = UiAction.OpenComment(commentContext, commentContext.rideContext, context, tip, commentSource, commentType)
