// Written from its callers: IntercomIntegration (builds it over the support chat's activity, the
// first commit's LambdaDispatch case 4, where it is InsetsReceiver; detach() when the activity
// stops), WindowInsetsFunction variant 1 (its onBottomSheetStateChanged, where it is
// SupportSheetController: activity, view, sheetHolder) and EventDispatcher2 case 5 (the sheet's
// view model for a support sheet state, built with its router).
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsCompat
import com.ixratia.app.design.BottomSheet

/**
 * The app's bottom sheet laid over the support chat's activity: it shows the support state's
 * sheet (the share-key request) on top of the chat.
 */
class SupportBottomSheet(val activity: ComponentActivity) {

    val router = SupportRouter(activity)

    /** The sheet's root, added by its builder to the activity's decor view. */
    val sheet = BottomSheet(activity, null)

    /** The view whose bottom margin keeps the sheet above the navigation bar. */
    val view: BottomSheet get() = sheet

    /** Set once the sheet is attached to the decor view. */
    var sheetHolder: SheetHolder<SupportBottomSheetState>? = null

    /** The view model of the sheet for a support sheet state (EventDispatcher2 case 5). */
    fun viewModelFor(state: SupportBottomSheetState): BottomSheetViewModel = when (state) {
        is SupportBottomSheetState.ShareKey -> BottomSheetViewModel(
            customContent = router::shareKeyContent,
            onCloseAttempt = SupportChatEvent.GoBack,
        )
    }

    fun onBottomSheetStateChanged(supportState: SupportState) {
        val sheetState = supportState.bottomSheetState
        val sheetHolder = sheetHolder
        if (sheetHolder != null) {
            val bottomSheet: BottomSheet = sheetHolder.bottomSheet
            // Without a state, the sheet keeps its current view model and only gets a
            // default onDismiss.
            if (sheetState != null) {
                bottomSheet.setViewModel(sheetHolder.mapper.invoke(sheetState))
            } else {
                bottomSheet.onDismiss = {}
            }
        }
        if (sheetState != null) {
            activity.hideKeyboardIn()
            val rootWindowInsets = activity.window.decorView.rootWindowInsets
            val bottomInset: Int
            // rootWindowInsets is null before the decor view is attached; then the system
            // navigation_bar_height dimension is used, or 0 if that resource is absent.
            if (rootWindowInsets != null) {
                // bottom inset of the navigation bars
                bottomInset = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            } else {
                val identifier = view.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                bottomInset = if (identifier != 0) view.context.resources.getDimensionPixelSize(identifier) else 0
            }
            // The margin is only set when the view uses margin layout params; otherwise it
            // is skipped.
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = bottomInset
            this.sheetHolder?.bottomSheet?.show()
        } else {
            this.sheetHolder?.bottomSheet?.animateOut()
        }
    }

    /**
     * Called when the activity stops: the sheet is hidden at once and its content removed; the
     * sheet itself stays, so the restarted activity shows it again on the next state change.
     */
    fun detach() {
        sheet.hideImmediately()
    }
}
