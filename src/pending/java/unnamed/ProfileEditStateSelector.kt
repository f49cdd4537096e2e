package unnamed

object ProfileEditStateSelector : (ApplicationState) -> ProfileModal.ProfileEditModal {
    /**
     * Gives the same edit state as ProfileEditStateMapper and ProfileEditStateProvider.
     */
    override fun invoke(state: ApplicationState): ProfileModal.ProfileEditModal {
        return state.toProfileEdit()
    }
}
