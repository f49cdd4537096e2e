/*
 * Binds the delete-card bottom sheet content to the store. The cancel button closes the sheet.
 * Whenever the bottom sheet state is a DeleteCard, the delete button is rewired to dispatch
 * deletion of that state's payment method.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class DeleteCardSheetHolder(container: ViewGroup) : InflatedViewHolder(container, R.layout.item_delete_card_content), StateBinder {
    val deleteCard: View = view.findViewById(R.id.delete_card)
    val cancelDeleteCard: View = view.findViewById(R.id.cancel_delete_card)

    override val state: AppState
        get() = store.state

    init {
        deleteCard.clipToRoundedRect(deleteCard.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        cancelDeleteCard.setOnClickListener {
            dispatch(BottomSheetActions.CloseBottomSheet)
        }
        // The selector yields null once another sheet (or none) replaces the delete-card sheet.
        bindState(this, { it.bottomSheetState as? Action4.DeleteCard }) { state -> state?.let(::onStateChange) }
    }

    private fun onStateChange(deleteCard: Action4.DeleteCard) {
        // setOnClickListener replaces the earlier listener, so the button always deletes the card
        // from the most recent DeleteCard state.
        this.deleteCard.setOnClickListener {
            dispatch(AccountAction.DeleteCard(deleteCard.paymentMethodId))
        }
    }
}
