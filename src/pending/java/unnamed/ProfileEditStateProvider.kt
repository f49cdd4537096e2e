package unnamed

object ProfileEditStateProvider : (ApplicationState) -> ProfileModal.ProfileEditModal {
    /**
     * Gives the same edit state as ProfileEditStateSelector and ProfileEditStateMapper.
     */
    override fun invoke(state: ApplicationState): ProfileModal.ProfileEditModal {
        return state.toProfileEdit()
    }
}
