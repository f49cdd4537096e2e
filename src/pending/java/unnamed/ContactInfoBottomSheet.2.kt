package unnamed
// The rest of ContactInfoBottomSheet (src/main/java/unnamed/ContactInfoBottomSheet.kt): DISMISS on destroy. The
// build's ScreenAction3 is a marker interface with no DISMISS, and no reducer of the app's bottom sheet state reads one
// (the sheet's close goes through BottomSheet.onDismiss -> its model's onCloseAttempt); its one object in the build,
// EmptyContextHolder, is the home back action, and sending that on every destroy would pop other screens: not joined.

import android.view.ViewGroup
import com.ixratia.wheely.R

class ContactInfoBottomSheet(container: ViewGroup) : BaseViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder<AppState, IAction> {
    override fun onDestroy() {
        super.onDestroy()
        // DISMISS is sent on every destroy, not only after the done button, so the store always
        // learns the sheet is gone.
        this.dispatchAction(ScreenAction3.DISMISS)
    }
}
