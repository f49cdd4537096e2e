package unnamed

// Written from its callers: Action4.CommentDraft (commentFrom), AnalyticsMiddleware (a draft without
// an origin is reported as Default) and ActionReducer7 (a comment opened as text is TEXT).
/**
 * Where a comment draft came from; sent as the "from" parameter of the comment analytics.
 */
enum class CommentOrigin {
    Default,
    TEXT,
}
