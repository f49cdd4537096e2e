package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.app.android.SingleScreenActivity

/**
 * The activity's secondary state: an empty full-size container in place of the primary screen's
 * stack; its modals go to the activity's modal container, as the primary screen's do.
 */
class SecondaryScreen(activity: SingleScreenActivity, val modalContainer: ViewGroup, parent: ViewGroup) :
    BaseViewHolder() {
    override val rootView: View = FrameLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
