package com.ixratia.uilib.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.ixratia.wheely.R
import unnamed.inflateInto
import unnamed.inflateStub
import unnamed.unsafeLazy

/**
 * Toolbar is a component providing navigation, a title, search, actions and a progress bar.
 */
@SuppressLint("CustomViewStyleable")
class WheelyToolbar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, R.attr.wheelyToolbarStyle) {

    /**
     * Tint applied to the navigation icon and, on creation, to the action icon.
     */
    @ColorInt
    private var iconTint = 0

    /** @ignore */
    private val titleView: TextView

    /** @ignore */
    private val navigationIconView: ImageView

    /** @ignore */
    private val searchStub: ViewStub

    /** @ignore */
    private val navigationTopContentStub: ViewStub

    /** @ignore */
    private val trailingContainer: ViewGroup

    /** @ignore */
    private val toolbarSearchLazy = unsafeLazy { searchStub.inflate() as WheelyToolbarSearch }

    /** @ignore */
    private val navigationUnreadIndicatorLazy = unsafeLazy {
        inflateStub(navigationTopContentStub, R.layout.item_toolbar_unread_indicator) as ImageView
    }

    /** @ignore */
    private val actionTextViewLazy = unsafeLazy { addTrailingView(R.layout.item_toolbar_action_text) as TextView }

    /** @ignore */
    private val actionIconViewLazy = unsafeLazy { addTrailingView(R.layout.item_toolbar_action_icon) as ImageView }

    /** @ignore */
    private val progressBarLazy = unsafeLazy { WheelyProgressBar(context).also { trailingContainer.addView(it) } }

    /** Inflates an action view into the trailing container, after what it holds. */
    private fun addTrailingView(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, trailingContainer, false).also { trailingContainer.addView(it) }

    /** @ignore */
    init {
        // Inflation must come first, or the lookups below find nothing.
        inflateInto(this, R.layout.view_toolbar)

        titleView = findViewById(R.id.toolbar_title)
        navigationIconView = findViewById(R.id.toolbar_navigation)
        searchStub = findViewById(R.id.toolbar_search_stub)
        navigationTopContentStub = findViewById(R.id.toolbar_navigation_top_content)
        trailingContainer = findViewById(R.id.toolbar_trailing_container)

        context.obtainStyledAttributes(attrs, R.styleable.UilibToolbar, R.attr.wheelyToolbarStyle, 0).run {
            title = getText(R.styleable.UilibToolbar_toolbarTitle)
            navigationIcon = getDrawable(R.styleable.UilibToolbar_toolbarNavigationIcon)
            // This tints only the navigation icon; the action icon does not exist yet, so it is
            // tinted when it is created below.
            setIconTint(getColor(R.styleable.UilibToolbar_toolbarIconTint, context.getColor(R.color.base_text_primary)))
            // Action text is assigned only when the attribute exists, so an unused action text
            // view is never created.
            getText(R.styleable.UilibToolbar_toolbarActionText)?.also { actionText = it }

            getDrawable(R.styleable.UilibToolbar_toolbarActionIcon)?.also {
                actionIcon = it
                // A later change to iconTint does not reach this icon; the filter is applied once
                // here.
                actionIconView.setColorFilter(iconTint)
            }

            // band background color
            setBackgroundColor(getColor(R.styleable.UilibToolbar_toolbarBackground, context.getColor(R.color.base_background_primary)))

            // show or hide the progress bar only when the attribute is set
            if (hasValue(R.styleable.UilibToolbar_toolbarProgressVisible)) {
                // Reading progressBar creates it, so it is touched only when the attribute is
                // present.
                setProgressBarVisible(getBoolean(R.styleable.UilibToolbar_toolbarProgressVisible, false))
            }

            // release array of the attributes
            recycle()
        }
    }

    /** @ignore */
    private val actionIconView: ImageView
        get() = actionIconViewLazy.value

    /** @ignore */
    private val actionTextView: TextView
        get() = actionTextViewLazy.value

    /** @ignore */
    private val progressBar: WheelyProgressBar
        get() = progressBarLazy.value

    /**
     * Icon on the left side of the toolbar.
     */
    var navigationIcon: Drawable? get() = navigationIconView.drawable
        set(value) = navigationIconView.setImageDrawable(value)

    /**
     * Icon for click to the right side of the toolbar.
     *
     * The icon view is hidden when the icon is null.
     */
    var actionIcon: Drawable?
        get() = actionIconView.drawable
        set(value) {
            // Reading or writing actionIcon creates the icon view on first use.
            actionIconView.setImageDrawable(value)
            actionIconView.isVisible = value != null
        }

    /**
     * Action text on the right side of the toolbar; hidden when null or empty.
     */
    var actionText: CharSequence? get() = actionTextView.text
        set(value) {
            actionTextView.text = value
            actionTextView.isVisible = !value.isNullOrEmpty()
        }

    /**
     * Shows or hides the action text and the action icon, if they were already created.
     */
    fun setActionVisibility(visible: Boolean) {
        // Neither call creates a view, so an action that is not created yet stays absent.
        setActionTextVisibility(visible)
        setActionIconVisibility(visible)
    }

    /**
     * Shows or hides the progress bar.
     */
    fun setProgressBarVisible(visible: Boolean) {
        progressBar.isVisible = visible
    }

    /**
     * Title of the toolbar.
     */
    var title: CharSequence? get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * Sets the click action on the action text and the action icon, if they were already created.
     */
    fun setOnActionClick(action: () -> Unit) {
        // One listener is shared by both views. A view created after this call gets no listener,
        // so set the text or icon first.
        val listener = View.OnClickListener { action() }
        if (actionTextViewLazy.isInitialized()) actionTextView.setOnClickListener(listener)
        if (actionIconViewLazy.isInitialized()) actionIconView.setOnClickListener(listener)
    }

    /**
     * Unread indicator shown beside the navigation icon.
     */
    val navigationUnreadIndicator: ImageView
        get() = navigationUnreadIndicatorLazy.value

    /**
     * Searching panel of the toolbar.
     */
    val toolbarSearch: WheelyToolbarSearch
        get() = toolbarSearchLazy.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Sets the click action on the navigation icon.
     */
    fun setOnNavigationIconClick(action: VoidBlockFun) {
        navigationIconView.setOnClickListener { action() }
    }

    private fun setIconTint(@ColorInt value: Int) {
        iconTint = value
        navigationIconView.setColorFilter(value)
    }

    // Showing keeps the current state when the action text is null or empty.
    private fun setActionTextVisibility(visible: Boolean) {
        // The return inside run exits this function, leaving visibility unchanged when showing is
        // requested but the text is null or empty.
        if (!actionTextViewLazy.isInitialized()) return

        actionTextView.run {
            visibility = if (visible && !actionText.isNullOrEmpty()) {
                View.VISIBLE
            } else if (!visible) {
                View.GONE
            } else {
                return
            }
        }
    }

    private fun setActionIconVisibility(visible: Boolean) {
        if (!actionIconViewLazy.isInitialized()) return
        // The icon is shown only while it has a drawable; otherwise it is GONE.
        actionIconView.visibility = if (visible && actionIcon != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
