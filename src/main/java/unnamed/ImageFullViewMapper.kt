/*
 * Returns the state's image full-view modal, or null for any other modal or none.
 */
package unnamed

object ImageFullViewMapper : (ApplicationState) -> ChatModalState.ImageFullView? {

    override fun invoke(state: ApplicationState): ChatModalState.ImageFullView? {
        return state.getOrderLocale()?.modalState as? ChatModalState.ImageFullView
    }
}
