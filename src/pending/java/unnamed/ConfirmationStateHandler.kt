package unnamed

import android.view.View

class ConfirmationStateHandler(private val receiver: BottomSheetSeeAllView) : (OptionData) -> Unit  {
    /**
     * The cell is hidden when no option matches the state. Otherwise it is shown and rebound with
     * null in the third slot.
     */
    override fun invoke(state: OptionData) {
        val option = receiver.referencePresenter.findOption(state)
        receiver.pickupTimeCell.visibility = if (option != null) View.VISIBLE else View.GONE
        option?.let {
            receiver.bindOption(
                receiver.pickupTimeCell,
                option.content,
                null,
                option.descriptionAction,
                option.extraDescriptionAction
            )
        }
    }
}
