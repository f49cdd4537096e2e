package unnamed

import com.ixratia.wheely.R

/**
 * The debug menu's presenter, created lazily for the activity (ActivitySettingsHolder.settings03, through
 * ProviderFactory5 case 1). Written from its callers: that holder, which only constructs it, and the activity's sheet
 * presenter, which shows the debug menu for the app state's sheet Action4.DebugMenu (set by UiAction.OpenDebugMenu,
 * the side menu's debug item) with the view model it gives.
 */
class DebugMenuPresenter(val activity: MainActivity) {

    /** The debug menu sheet: its title and its items (DebugMenuView). */
    fun present(): BottomSheetViewModel = BottomSheetViewModel(
        title = activity.getString(R.string.debug_menu_title),
        customContent = ::DebugMenuView,
    )
}
