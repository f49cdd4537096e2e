package unnamed

object ToUserMapper : (ApplicationState) -> User {
    /**
     * Yields the User derived from the whole application state.
     */
    override fun invoke(state: ApplicationState): User {
        return state.toUser()
    }
}
