// Written from its callers: SingleScreenActivity (builds it for its sheet's holder, BottomSheetStack), SwitchSupplier2
// case 3 (its present, as the holder's mapper).
package com.ixratia.app.android

import com.ixratia.wheely.R
import unnamed.Action4
import unnamed.ActivityAccessor
import unnamed.BottomSheetViewModel
import unnamed.DebugMenuPresenter
import unnamed.SupportViewHolder

/**
 * The activity's bottom-sheet presenter (the first commit's compiled activity names it BottomSheetPresenter:
 * SwitchSupplier2 case 3 hands its present to the sheet's holder): it turns the app state's sheet, an Action4, into
 * the view model the activity's BottomSheet binds. As a function it is that present, the holder's mapper.
 */
class BottomSheetStackDelegate(val activityAccess: ActivityAccessor) : (Action4) -> BottomSheetViewModel {

    // The support sheet's content is SupportViewHolder (ProjectionFunction case 4) under the support title (the one
    // ServiceClickListener gives the support page); the other sheets' contents wait in src/pending, so they get the
    // bare frame, which closes.
    fun present(state: Action4): BottomSheetViewModel = when (state) {
        is Action4.ContactSupport -> BottomSheetViewModel(
            title = activityAccess.activity.getString(R.string.bottomsheet_support_title),
            customContent = ::SupportViewHolder,
        )
        // the debug menu (UiAction.OpenDebugMenu, the side menu's debug item): its presenter's sheet
        Action4.DebugMenu -> debugMenuPresenter.present()
        else -> BottomSheetViewModel(customContent = null)
    }

    /** The debug menu's presenter for this activity, made on first use (as the settings holder makes it, lazily). */
    private val debugMenuPresenter by lazy(LazyThreadSafetyMode.NONE) { DebugMenuPresenter(activityAccess.activity) }

    override fun invoke(state: Action4): BottomSheetViewModel = present(state)
}
