package unnamed

object ProfileEditStateSelector : (ApplicationState) -> ProfileState.Edit {
    /**
     * Gives the same edit state as ProfileEditStateMapper and ProfileEditStateProvider.
     */
    override fun invoke(state: ApplicationState): ProfileState.Edit {
        return state.toProfileEdit()
    }
}
