package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * The activity's primary screen: a stack of the root screens (Screen.kt), each made into a view by
 * OnboardingViewFactory, kept on the store's current screen while this screen is resumed. A root
 * screen of another class replaces the stack's screen.
 */
class PrimaryScreen(activity: SingleScreenActivity, modalContainer: ViewGroup, parent: ViewGroup) :
    BaseViewHolder(), StateBinder {

    override val rootView: View = ViewStackFrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val rootStack: ViewStack<Screen> =
        (rootView as ViewStackFrameLayout).setStack(emptyList(), OnboardingViewFactory(activity, modalContainer))

    override fun onResume() {
        super.onResume()
        store.select { it.currentScreenState }
            .distinctUntilChangedBy { it::class }
            .launchInScope(FlowCollector { screen -> rootStack.push(screen, null) })
    }
}
