// Written from its callers: BottomSheetStackDelegate (Action4.CallNumber, which the active ride sheet's call button
// opens through RideActionHandler2's UiAction.ShowPhoneNumber). The first commit's own content for this sheet is lost.
package unnamed

import android.view.ViewGroup
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/**
 * The number to call as one cell (the support sheet's phone row, R.layout.item_support_sheet_call_phone); a tap sends
 * DeepLinkAction.DialPhone, as the support sheet's rows do, which IntentEffect dials.
 */
internal class CallNumberSheet(container: ViewGroup, private val sheet: Action4.CallNumber) :
    InflatedViewHolder(container, R.layout.item_support_sheet_call_phone), StateBinder {

    override val state: AppState
        get() = store.state

    init {
        val cell = view as Cell
        cell.title = PhoneNumber(sheet.phoneNumber).format().ifEmpty { sheet.phoneNumber }
        cell.setOnClickListener {
            dispatch(DeepLinkAction.DialPhone(sheet.phoneNumber))
        }
    }
}
