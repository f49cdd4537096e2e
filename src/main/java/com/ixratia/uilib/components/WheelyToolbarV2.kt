/*
 * A toolbar layout with a title, a navigation icon, a search view inflated on demand, and a
 * trailing area holding action text, an action icon and a progress bar. init inflates the layout
 * and looks up the fixed views at once. The trailing views are only looked up on first use through
 * lazy delegates. Because setActionVisibility and setOnActionClick act only on trailing views
 * already looked up, assigning actionText or actionIcon first decides which views they reach.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.R
import unnamed.inflateInto
import unnamed.toVisibility

/**
 * Wheely-specific toolbar implementation
 */
class WheelyToolbarV2(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.wheelyToolbarV2Style) {

    private val titleView: TextView
    private val navigationIconView: ImageView
    private val searchStub: ViewStub
    private var trailingContainer: ViewGroup

    /**
     * A ViewStub replaces itself when inflated, so the lazy ensures inflate runs just once and
     * later reads return the same view.
     */
    private val toolbarSearchLazy = lazy { searchStub.inflate() as WheelyToolbarSearch }
    private val actionTextLazy = lazy { trailingContainer.findViewById<TextView>(R.id.toolbar_action_text) }
    private val actionIconLazy = lazy { trailingContainer.findViewById<ImageView>(R.id.toolbar_action_icon) }
    private val progressBarLazy = lazy { trailingContainer.findViewById<WheelyProgressBar>(R.id.toolbar_progress) }

    val toolbarSearch get() = toolbarSearchLazy.value

    var actionIcon: Drawable?
        get() = actionIconView.drawable
        set(icon) {
            actionIconView.setImageDrawable(icon)
            actionIconView.visibility = (icon != null).toVisibility()
        }
    var actionText: CharSequence?
        get() = actionTextView.text
        set(text) {
            actionTextView.text = text
            actionTextView.visibility = (!text.isNullOrEmpty()).toVisibility()
        }

    fun showProgress(show: Boolean) {
        progressBar.visibility = show.toVisibility()
    }

    var navigationIcon: Drawable?
        get() = navigationIconView.drawable
        set(icon) {
            navigationIconView.setImageDrawable(icon)
        }
    var title: CharSequence?
        get() = titleView.text
        set(title) {
            titleView.text = title
        }

    private val actionTextView get() = actionTextLazy.value
    private val actionIconView get() = actionIconLazy.value
    private val progressBar get() = progressBarLazy.value

    init {
        // This must run before the lookups below and before the attribute setters, which all reach
        // into the inflated views.
        inflateInto(R.layout.view_toolbar_v2)

        titleView = findViewById(R.id.toolbar_title)
        navigationIconView = findViewById(R.id.toolbar_navigation)
        searchStub = findViewById(R.id.toolbar_search_stub)
        trailingContainer = findViewById(R.id.toolbar_trailing_container)

        context.obtainStyledAttributes(
            attrs, R.styleable.WheelyToolbarV2, R.attr.wheelyToolbarV2Style, 0
        ).use {

            // Title and navigation icon are assigned even when the attribute is missing, which
            // sets them to null.
            title = getText(R.styleable.WheelyToolbarV2_toolbar_title)
            navigationIcon = getDrawable(R.styleable.WheelyToolbarV2_navigation_icon)

            // The action text is only assigned when present, so an unused action text view is
            // never looked up and its lazy stays uninitialized.
            getText(R.styleable.WheelyToolbarV2_action_text)?.let {
                actionText = it
            }

            getDrawable(R.styleable.WheelyToolbarV2_action_icon)?.let {
                actionIcon = it
            }

            // hasValue keeps the progress bar untouched, and never looked up, unless the style
            // states show_progress.
            if (hasValue(R.styleable.WheelyToolbarV2_show_progress)) {
                showProgress(getBoolean(R.styleable.WheelyToolbarV2_show_progress, false))
            }
        }
    }


    private fun setActionIconVisibility(isVisible: Boolean) {
        if (actionIconLazy.isInitialized().not()) return
        // Showing is refused when no icon is set, while hiding always applies. So passing true
        // with a null icon leaves the view as it is.
        if (isVisible && actionIcon != null) {
            actionIconView.isVisible = true
        } else if (isVisible.not()) {
            actionIconView.isVisible = false
        }
    }

    private fun setActionTextVisibility(isVisible: Boolean) {
        if (actionTextLazy.isInitialized().not()) return
        if (isVisible && actionText.isNullOrEmpty().not()) {
            actionTextView.isVisible = true
        } else if (isVisible.not()) {
            actionTextView.isVisible = false
        }
    }

    fun setActionVisibility(isVisible: Boolean) {
        setActionTextVisibility(isVisible)
        setActionIconVisibility(isVisible)
    }


    fun setOnActionClick(onAction: () -> Unit) {
        val clickListener = OnClickListener { onAction() }
        // Views not yet looked up get no listener, so a later actionText or actionIcon assignment
        // does not carry this click. Those must be set before this call.
        if (actionTextLazy.isInitialized())
            actionTextView.setOnClickListener(clickListener)
        if (actionIconLazy.isInitialized())
            actionIconView.setOnClickListener(clickListener)
    }

    fun setOnNavigationIconClick(clickListener: () -> Unit) {
        navigationIconView.setOnClickListener { clickListener() }
    }

    private inline fun TypedArray.use(block: TypedArray.() -> Unit) {
        try {
            block(this)
        } finally {
            recycle()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
