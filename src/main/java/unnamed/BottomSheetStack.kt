package unnamed

import com.ixratia.app.android.BottomSheetStackDelegate
import com.ixratia.app.design.BottomSheet

/** The stack of bottom sheets shown one at a time in the activity's bottom sheet. */
class BottomSheetStack(val bottomSheet: BottomSheet, val delegate: BottomSheetStackDelegate)
