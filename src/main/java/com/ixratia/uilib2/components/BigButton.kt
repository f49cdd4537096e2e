/*
 * A button laid out with ConstraintLayout. The title always exists; the icon, subtitle, progress
 * bar and transition views are built lazily the first time they are needed. Each child gets an id
 * from the companion object so ConstraintSet cloning can rewrite margins and chains, and
 * updateConstraints reruns when showSubtitle is set and when the icon or subtitle view is built.
 * Showing progress hides the title and icon and cancels any running title animation. animateTitle
 * animates an overlaid copy of the title, and optionally an icon, against the real views, then on
 * completion commits the text and resets alpha and offsets.
 */
package com.ixratia.uilib2.components

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixratia.uilib.components.WheelyProgressBar
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import kotlin.math.max
import kotlin.math.min
import unnamed.AnimatorFactory
import unnamed.StyleableAttrs3
import unnamed.getDimensionPixelSize
import unnamed.dpToPx
import unnamed.loadColorStateList
import unnamed.setBackgroundFromRes
import unnamed.setVisibleOrCreate

class BigButton(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    /**
     * Clamped to the 0 to 1 range before reaching the title view, so 1.5 becomes 1.0 and -0.2
     * becomes 0.
     */
    var titleAlpha: Float
        get() = titleView.getAlpha()
        set(value) = titleView.setAlpha(min(max(value, 0.0f), 1.0f))

    var title: CharSequence?
        get() = titleView.text
        set(value) = titleView.setText(value)

    var subtitle: CharSequence?
        get() = subtitleView?.text
        set(value) {
            // The first assignment builds the subtitle view, but its visibility still follows
            // showSubtitle, so setting text alone does not reveal it.
            if (subtitleView == null) addSubtitleView()
            subtitleView?.text = value
        }

    var icon: Drawable?
        get() = iconView?.drawable
        set(value) {
            // A missing icon view is built first; it stays hidden unless showIcon is true and no
            // progress is showing.
            when (iconView) {
                null -> addIconView()
            }
            iconView?.setImageDrawable(value)
        }

    var showSubtitle: Boolean = false
        set(value) {
            // The field is written before the branch because addSubtitleView reads showSubtitle to
            // pick the new view's visibility. Turning it off hides the view but keeps it, and
            // updateConstraints then moves the title margins to match.
            field = value
            when (value) {
                true -> if (subtitleView != null) subtitleView?.visibility = View.VISIBLE else addSubtitleView()
                false -> if (subtitleView != null) subtitleView?.visibility = View.GONE
            }
            updateConstraints()
        }

    var showIcon: Boolean = false
        set(value) {
            field = value
            when (value) {
                // Progress wins over the icon: an existing icon stays GONE while progress shows.
                // No constraint update runs here except through addIconView.
                true -> if (iconView != null) iconView?.visibility = if (showProgress) View.GONE else View.VISIBLE else addIconView()
                false -> iconView?.visibility = View.GONE
            }
        }

    var showProgress: Boolean = false
        set(value) {
            field = value
            // setVisibleOrCreate receives the current bar, the requested state and a factory that
            // builds a bar, records it in progressBar and adds it centred on all four parent
            // edges.
            setVisibleOrCreate({
                WheelyProgressBar(context, null).also {
                    // ConstraintSet.clone (updateConstraints, addIconView) needs an id on every child
                    it.id = placeholderId
                    progressBar = it
                    val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    addView(it, params)
                }
            }, progressBar, value)
            // A running title animation is cancelled and dropped so it does not keep moving views
            // that are about to hide.
            if (showProgress) {
                animator?.cancel()
                animator = null
            }
            titleView.visibility = if (showProgress) View.GONE else View.VISIBLE
            iconView?.visibility = if (!showProgress && showIcon) View.VISIBLE else View.GONE
            // Showing progress disables the button, but clearing it leaves isEnabled false; only a
            // later setEnabled(true) enables it again.
            isEnabled = isEnabled && !showProgress
        }

    /**
     * Pushes the state to every child that exists, including the transition views; views built
     * later copy isEnabled when created. The progress bar is not updated here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        subtitleView?.isEnabled = enabled
        iconView?.isEnabled = enabled
        transitionTitle?.isEnabled = enabled
        transitionIcon?.isEnabled = enabled
    }

    // Animates the title to newText, optionally bringing in a transition icon as well.
    fun animateTitle(newText: String, animate: Boolean) {
        // Skips the call when the text is already the target: the in-flight target if an animation
        // runs, otherwise the current title. Example: while animating to Go, another Go returns
        // here, but Pay restarts the animation.
        if (if (currentText != null) currentText == newText else newText == title) return
        currentText = newText
        // Only one title animation runs at a time; the previous one is cancelled before its views
        // are reused.
        animator?.cancel()
        animator = null
        // The overlay title is built once and reused. It is pinned to the real title's top and
        // bottom so the new text appears in the same row, and it starts GONE until onStart reveals
        // it.
        val transitionTitle = this.transitionTitle ?: Text(context, null).apply {
            id = transitionTitleId
            isSingleLine = true
            maxLines = 1
            setTextColor(context.loadColorStateList(R.color.big_button_text_color))
            visibility = View.GONE
            isEnabled = this@BigButton.isEnabled
            setStyle(Text.TextStyle.HBODY)
            this@BigButton.transitionTitle = this
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = titleId
                bottomToBottom = titleId
            }
            this@BigButton.addView(this, params)
        }
        // The transition icon joins only when animate is true; one built by an earlier call is
        // otherwise left out. On first build it is chained packed before the overlay title,
        // mirroring addIconView.
        val transitionIcon = if (animate) {
            this.transitionIcon ?: ImageView(context).apply {
                id = transitionIconId
                visibility = View.GONE
                isEnabled = this@BigButton.isEnabled
                imageTintList = context.loadColorStateList(R.color.big_button_icon_color)
                this@BigButton.transitionIcon = this
                val width = getDimensionPixelSize(R.dimen.icon_default_width_s, this@BigButton)
                val height = getDimensionPixelSize(R.dimen.icon_default_height_s, this@BigButton)
                val params = ConstraintLayout.LayoutParams(width, height).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = transitionTitleId
                    horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                    setMargins(0, dpToPx(19, this@BigButton), context.dpToPx(8), 0)
                }
                this@BigButton.addView(this, params)

                // Moves the overlay title's start from the parent to the transition icon's end,
                // closing the two-way link that forms the chain.
                ConstraintSet().apply {
                    clone(this@BigButton)
                    clear(transitionTitleId, ConstraintSet.START)
                    connect(transitionTitleId, ConstraintSet.START, transitionIconId, ConstraintSet.END)
                    getConstraint(transitionTitleId).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                    applyTo(this@BigButton)
                }
            }
        } else null
        // The first list holds the incoming overlay views and the second the outgoing real ones.
        // requireNotNull holds because the showIcon setter builds the icon view whenever it is
        // turned on.
        val transitionList = if (transitionIcon != null) listOf(transitionTitle, transitionIcon) else listOf(transitionTitle)
        val list = if (showIcon) listOf(titleView, requireNotNull(iconView)) else listOf(titleView)
        // Runs for 300 ms; the animator is stored so later calls and showProgress can cancel it.
        AnimatorFactory.createTitleAnimator(transitionList, list, 300L,
                onStart = {
                    transitionTitle.apply {
                        // onStart loads the new text into the hidden overlay at zero alpha and
                        // copies the current icon into the transition icon.
                        text = newText
                        visibility = View.VISIBLE
                        alpha = 0.0f
                    }
                    transitionIcon?.setImageDrawable(icon)
                },
                onEnd = {
                    animator = null
                    currentText = null
                    this@BigButton.transitionTitle?.text = newText
                    this@BigButton.title = newText
                    titleView.apply {
                        // onEnd commits the new text to the real title and clears currentText so
                        // later calls compare against the title. It then resets alpha and
                        // translationY on every view involved and hides the overlays, leaving the
                        // layout as it was before the animation.
                        alpha = 1.0f
                        translationY = 0.0f
                    }
                    this@BigButton.transitionTitle?.apply {
                        alpha = 1.0f
                        translationY = 0.0f
                        visibility = View.GONE
                    }
                    this@BigButton.transitionIcon?.apply {
                        alpha = 1.0f
                        translationY = 0.0f
                        visibility = View.GONE
                    }
                    if (showIcon) {
                        iconView?.apply {
                            alpha = 1.0f
                            translationY = 0.0f
                        }
                    }
                }
        ).also { animator = it }.start()
    }

    /**
     * Builds the icon view, chained packed before the title so both stay centred together as one
     * group, 8dp apart.
     */
    private fun addIconView() {
        iconView = ImageView(context).apply {
            id = iconId
            // Built hidden unless showIcon is on and no progress shows, so the icon setter can
            // create it without revealing it.
            visibility = if (showIcon && !showProgress) View.VISIBLE else View.GONE
            isEnabled = this@BigButton.isEnabled
            imageTintList = context.loadColorStateList(R.color.big_button_icon_color)
            this@BigButton.iconView = this
            val width = getDimensionPixelSize(R.dimen.icon_default_width_s, this@BigButton)
            val height = getDimensionPixelSize(R.dimen.icon_default_height_s, this@BigButton)
            val size = ConstraintLayout.LayoutParams(width, height).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = titleId
                horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                setMargins(0, dpToPx(19, this@BigButton), context.dpToPx(8), 0)
            }
            this@BigButton.addView(this, size)
            // Replaces the title's start-to-parent link with a link to the icon's end; with the
            // icon's end-to-title link this makes the horizontal chain. Later changes to title
            // constraints must keep this link.
            ConstraintSet().apply {
                clone(this@BigButton)
                clear(titleId, ConstraintSet.START)
                connect(titleId, ConstraintSet.START, iconId, ConstraintSet.END)
                getConstraint(titleId).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                applyTo(this@BigButton)
            }
        }
        // Applies the icon top margin for the current subtitle state: 11dp with a subtitle, 19dp
        // without.
        updateConstraints()
    }

    /**
     * Builds the subtitle pinned to the bottom edge with an 8dp margin, visible only when
     * showSubtitle is on.
     */
    private fun addSubtitleView() {
        subtitleView = Text(context, null).apply {
            id = subtitleId
            setStyle(Text.TextStyle.FOOTNOTE)
            isSingleLine = true
            maxLines = 1
            visibility = if (showSubtitle) View.VISIBLE else View.GONE
            setTextColor(context.getColorStateList(R.color.base_button_primary_text_secondary_selector))
            isEnabled = this@BigButton.isEnabled
            this@BigButton.subtitleView = this
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                setMargins(0, 0, 0, context.dpToPx(8))
            }
            this@BigButton.addView(this, params)
        }
        updateConstraints()
    }

    /**
     * Non-null only while a title animation runs: set when it starts, cleared in onEnd, and
     * dropped when a new animation or showProgress cancels it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Target text of the running animation, used by the duplicate check in animateTitle; null when
     * idle.
     */
    private var currentText: String? = null
    /**
     * Overlay views built lazily by animateTitle and kept for reuse across calls.
     */
    private var transitionTitle: Text? = null
    private var transitionIcon: ImageView? = null

    /**
     * Rewrites margins on a clone of the current layout, leaving every other constraint as it is.
     * With a subtitle the title gets an 8dp top and 24dp bottom margin, so its centre sits (24 -
     * 8) / 2 = 8dp higher than with the even 16dp margins.
     */
    private fun updateConstraints() {
        ConstraintSet().apply {
            clone(this@BigButton)
            if (showSubtitle) {
                setMargin(titleId, ConstraintSet.TOP, context.dpToPx(8))
                setMargin(titleId, ConstraintSet.BOTTOM, context.dpToPx(24))
                setMargin(iconId, ConstraintSet.TOP, dpToPx(11, this@BigButton))
            } else {
                setMargin(titleId, ConstraintSet.TOP, context.dpToPx(16))
                setMargin(titleId, ConstraintSet.BOTTOM, context.dpToPx(16))
                setMargin(iconId, ConstraintSet.TOP, dpToPx(19, this@BigButton))
            }
            applyTo(this@BigButton)
        }
    }

    /**
     * Created in init and never replaced; the other child views are built on demand and stay null
     * until then.
     */
    private val titleView: Text
    private var iconView: ImageView? = null
    private var subtitleView: Text? = null
    private var progressBar: WheelyProgressBar? = null

    init {
        setPadding(context.dpToPx(12), 0, context.dpToPx(12), 0)
        setBackgroundFromRes(R.drawable.big_button_background, context)
        // The title must exist before attributes are applied, since every property setter below
        // reads titleView.
        titleView = Text(context, null).apply {
            id = titleId
            isSingleLine = true
            maxLines = 1
            setTextColor(context.loadColorStateList(R.color.big_button_text_color))
            isEnabled = this@BigButton.isEnabled
            setStyle(Text.TextStyle.HBODY)
            val size = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                setMargins(0, context.dpToPx(16), 0, context.dpToPx(16))
            }
            this@BigButton.addView(this, size)
        }
        // Index 6 is the title, 2 showIcon, 1 the icon, 0 enabled, 3 progress, 4 showSubtitle and
        // 5 the subtitle text.
        val attributes = context.obtainStyledAttributes(set, StyleableAttrs3.ATTRS_GROUP_ONE, 0, 0)
        title = attributes.getText(6)
        showIcon = attributes.getBoolean(2, false)
        if (attributes.hasValue(1)) icon = attributes.getDrawable(1)
        // isEnabled is applied before showProgress so that progress from the attributes can still
        // disable the button.
        isEnabled = attributes.getBoolean(0, true)
        showProgress = attributes.getBoolean(3, false)
        showSubtitle = attributes.getBoolean(4, false)
        if (attributes.hasValue(5)) subtitle = attributes.getText(5)
        attributes.recycle()
    }


    companion object {
        /**
         * Ids are generated once per process and shared by every BigButton; they only need to be
         * unique among one button's children for ConstraintSet.
         */
        private val titleId = View.generateViewId()
        private val iconId = View.generateViewId()
        private val placeholderId = View.generateViewId()
        private val subtitleId = View.generateViewId()
        private val transitionTitleId = View.generateViewId()
        private val transitionIconId = View.generateViewId()
    }
}
