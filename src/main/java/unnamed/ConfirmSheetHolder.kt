// Written from its callers: BottomSheetStackDelegate.present, for the sheets that only ask to confirm and whose
// first-commit content is lost: Action4.Logout (ProfileEditView's sign-out opens it through UiAction.Logout; its
// confirm is ClickAction2 case 1, which logs out by the user's choice) and Action4.DeleteFavoriteLocation
// (FavoriteLocationEditView's delete opens it; its confirm is ClickRouter2 case 0, which deletes the favourite).
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/** A sheet's confirm and cancel: confirm runs the sheet's own listener, cancel closes the sheet. */
class ConfirmSheetHolder(container: ViewGroup, onConfirm: View.OnClickListener) :
    InflatedViewHolder(container, R.layout.bottomsheet_confirm) {
    val confirm: View = view.findViewById(R.id.confirm_sheet_confirm)
    val cancel: View = view.findViewById(R.id.confirm_sheet_cancel)

    init {
        confirm.setOnClickListener(onConfirm)
        cancel.setOnClickListener { ActionDispatcher.dispatch(BottomSheetActions.CloseBottomSheet) }
    }
}
