// Written from its callers: BottomSheetStackDelegate.present (Action4.Logout, which ProfileEditView's sign-out opens
// through UiAction.Logout) and ClickAction2 (case 1: the confirm, which logs out by the user's choice).
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/** The logout sheet's content: confirm logs out, cancel closes the sheet. */
class LogoutSheetHolder(container: ViewGroup) : InflatedViewHolder(container, R.layout.bottomsheet_logout) {
    val confirm: View = view.findViewById(R.id.logout_confirm)
    val cancel: View = view.findViewById(R.id.logout_cancel)

    init {
        confirm.setOnClickListener(ClickAction2(1))
        cancel.setOnClickListener { ActionDispatcher.dispatch(BottomSheetActions.CloseBottomSheet) }
    }
}
