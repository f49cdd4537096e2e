/*
 * Projects the whole application state into the share key sheet state.
 */
package unnamed

object ToShareKeyStateMapper : (ApplicationState) -> SupportBottomSheetState.ShareKey {

    override fun invoke(state: ApplicationState): SupportBottomSheetState.ShareKey = state.toShareKeyBottomSheet()
}
