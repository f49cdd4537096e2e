/*
 * Toolbar with a title, a navigation icon, an action container and a stub, all bound in the
 * constructor right after inflation. The action text, action icon and unread indicator come
 * instead from Lazy holders whose initializers receive this toolbar, so each is created on its
 * first read and then reused. Styled attributes set the title and icon and may inflate a layout
 * into the action container.
 */
package com.ixratia.app.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.ixratia.wheely.R
import unnamed.ActionIconInitializer
import unnamed.ActionTextInitializer
import unnamed.NavigationUnreadIndicatorInitializer
import unnamed.ResourceUtils
import unnamed.ViewInflater

class WheelyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, R.attr.wheelyToolbarStyle) {

    /**
     * Typed as Lazy<*>, so every read goes through the cast in the getter below.
     */
    private val actionTextLazy: Lazy<*> = lazy(ActionTextInitializer(this@WheelyToolbar))
    private val actionText: TextView
        get() = actionTextLazy.value as TextView

    private val actionIconLazy: Lazy<*> = lazy(ActionIconInitializer(this@WheelyToolbar))
    private val actionIcon: ImageView
        get() = actionIconLazy.value as ImageView

    private val navigationUnreadLazy: Lazy<*> = lazy(NavigationUnreadIndicatorInitializer(this@WheelyToolbar))
    val navigationUnreadIndicator: ImageView
        get() = navigationUnreadLazy.value as ImageView

    internal val titleView: TextView
    val navigationIcon: ImageView
    internal lateinit var actionContainer: ViewGroup
    internal var navigationTopStub: ViewStub

    init {
        ViewInflater.inflate(this, R.layout.view_toolbar)
        titleView = findViewById(R.id.toolbar_title)
        navigationIcon = findViewById(R.id.toolbar_navigation)
        actionContainer = findViewById(R.id.toolbar_action_content)
        navigationTopStub = findViewById(R.id.toolbar_navigation_top_content)

        // Index 2 is the title, 1 the navigation drawable and 0 the action layout. Title and icon
        // have no backing fields, so their setters can run here before they are declared.
        context.withStyledAttributes(attrs, R.styleable.WheelyToolbar, R.attr.wheelyToolbarStyle) {
            title = getText(2)
            icon = getDrawable(1)
            // A missing attribute yields DEFAULT_ID, and 0 is never a valid resource id, so
            // nothing is inflated in that case.
            val actionLayoutId = getResourceId(0, DEFAULT_ID)
            if (actionLayoutId != DEFAULT_ID) {
                ViewInflater.inflate(actionContainer, actionLayoutId)
            }
        }
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var icon: Drawable?
        get() = navigationIcon.drawable
        set(value) {
            navigationIcon.setImageDrawable(value)
        }

    fun setActionText(
        @StringRes stringRes: Int,
        onClick: () -> Unit,
    ) {
        actionText.text = actionText.context.getText(stringRes)
        actionText.setOnClickListener { onClick.invoke() }
        actionText.visibility = VISIBLE
    }

    /**
     * Reading actionText here creates the view if setActionText was never called. Clearing the
     * listener also releases the earlier onClick lambda.
     */
    fun clearActionText() {
        actionText.visibility = GONE
        actionText.setOnClickListener(null)
    }

    fun setActionIcon(
        @DrawableRes drawableRes: Int,
        onClick: () -> Unit,
    ) {
        with(actionIcon) {
            setImageDrawable(ResourceUtils.getDrawable(context, drawableRes))
            setOnClickListener { onClick.invoke() }
            visibility = VISIBLE
        }
    }

    fun clearActionIcon() {
        actionIcon.visibility = GONE
        actionIcon.setOnClickListener(null)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
