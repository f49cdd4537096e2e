package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixratia.app.design.BottomSheet

/** A sheet dragged down to hidden is hidden at once and reports its dismissal. */
class BottomSheetStateCallback(private val sheet: BottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.hideImmediately()
            sheet.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
