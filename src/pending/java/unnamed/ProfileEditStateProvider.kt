package unnamed

object ProfileEditStateProvider : (ApplicationState) -> ProfileState.Edit {
    /**
     * Gives the same edit state as ProfileEditStateSelector and ProfileEditStateMapper.
     */
    override fun invoke(state: ApplicationState): ProfileState.Edit {
        return state.toProfileEdit()
    }
}
