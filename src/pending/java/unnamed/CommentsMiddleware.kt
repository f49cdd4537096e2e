package unnamed

internal class CommentsMiddleware(private val repository: PassengerSession) : ActionGuard<AppState, AppAction>() {

    override fun isRelevant(action: AppAction, state: AppState): Boolean {
        when (action) {
            CommentsTrigger.LoadComments -> {
                with(state) {
                    // With no tariff or comment context, the action still counts as handled.
                    val commentContext = selectedTariffState?.commentContext ?: return true

                    val location = commentContext.reducer(this) ?: return true

                    repository.scope.launchInSelfScope(
                        onError = { Log.e(it) },
                        job = JobSlot(repository::getCommentsJob),
                    ) {
                        fetchComments(repository, location)
                    }
                }
                // LoadComments is always reported relevant, even when nothing was fetched.
                return true
            }
            is CommentsListAction.DeleteRecent -> {
                val id = action.id
                repository.scope.launchInSelfScope(onError = { Log.e(it) }) {
                    repository.deleteRecent(id)
                }
            }
            else -> {
            }
        }
        // DeleteRecent launches its delete yet still returns false, like unlisted actions.
        return false
    }

    override fun toString() = "CommentsMiddleware"
}
