package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.app.design.WheelyToolbar
import com.ixratia.wheely.R

/**
 * Creates the toolbar's action text on first use: inflated without attaching, so the container's
 * layout params apply, then added to the action container.
 */
class ActionTextInitializer(private val toolbar: WheelyToolbar) : () -> TextView {
    override fun invoke(): TextView {
        val container = toolbar.actionContainer
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_toolbar_action_text, container, false) as TextView
        container.addView(view)
        return view
    }
}

/**
 * Creates the toolbar's action icon on first use, added to the action container.
 */
class ActionIconInitializer(private val toolbar: WheelyToolbar) : () -> ImageView {
    override fun invoke(): ImageView {
        val container = toolbar.actionContainer
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_toolbar_action_icon, container, false) as ImageView
        container.addView(view)
        return view
    }
}

/**
 * Inflates the unread indicator into the stub over the navigation icon on first use.
 */
class NavigationUnreadIndicatorInitializer(private val toolbar: WheelyToolbar) : () -> ImageView {
    override fun invoke(): ImageView =
        toolbar.navigationTopStub.inflateStub(R.layout.item_toolbar_unread_indicator) as ImageView
}
