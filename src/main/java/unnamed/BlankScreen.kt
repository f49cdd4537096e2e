package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The activity's blank state: an empty view over the whole container. */
class BlankScreen(activity: Activity, parent: ViewGroup) : BaseViewHolder() {
    override val rootView: View = View(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
