package unnamed

object ProfileEditStateMapper : (ApplicationState) -> ProfileState.Edit {
    /**
     * Gives the same edit state as ProfileEditStateSelector and ProfileEditStateProvider.
     */
    override fun invoke(state: ApplicationState): ProfileState.Edit {
        return state.toProfileEdit()
    }
}
