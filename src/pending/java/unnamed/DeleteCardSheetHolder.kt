package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class DeleteCardSheetHolder(container: ViewGroup) : InflatedViewHolder(container, R.layout.item_delete_card_content), ActionDispatcher {
    val deleteCard: View = view.findViewById(R.id.delete_card)
    val cancelDeleteCard: View = view.findViewById(R.id.cancel_delete_card)

    override val state: AppState
        get() = store.state as AppState

    init {
        deleteCard.clipToRoundedRect(deleteCard.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        cancelDeleteCard.setOnClickListener {
            dispatch(Action.onDeleteCardSheetCancelled)
        }
        // The bottom sheet state must be DeleteCard while this holder is bound, or the cast
        // throws.
        bindState(this, {it.bottomSheetState.state as BottomSheetState.DeleteCard}, ::onStateChange)
    }

    private fun onStateChange(deleteCard: BottomSheetState.DeleteCard) {
        // Rebound on every state change so that confirming deletes the card from the latest
        // DeleteCard state, not from the first one seen.
        this.deleteCard.setOnClickListener {
            dispatch(Action.onConfirmDeleteCardClicked(deleteCard.cardId))
        }
    }
}
