package unnamed

object ProfileEditStateMapper : (ApplicationState) -> ProfileModal.ProfileEditModal {
    /**
     * Gives the same edit state as ProfileEditStateSelector and ProfileEditStateProvider.
     */
    override fun invoke(state: ApplicationState): ProfileModal.ProfileEditModal {
        return state.toProfileEdit()
    }
}
