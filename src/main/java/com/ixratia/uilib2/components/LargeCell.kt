/*
 * Extends BaseCell with an optional subtitle under the title, an optional accessory box at the top
 * end that can hold an icon, and an animated subtitle change. Child views are built lazily. The
 * subtitle view comes from showSubtitle, subtitle or animateSubtitle, and the accessory box and
 * icon come from showAccessory, accessory or rightIcon. Each builder reads the current flags and
 * style fields, so the order in which properties are assigned decides the initial state. The
 * constructor applies XML attributes in a fixed order and then calls the base text and style
 * setup. animateSubtitle keeps a second text view stacked on the subtitle and hands both to
 * AnimatorFactory, tracking the pending text and the animator until it finishes.
 */
package com.ixratia.uilib2.components

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import com.ixratia.uilib2.particles.Text
import unnamed.Accessory
import unnamed.AnimatorFactory
import unnamed.StyleableAttrs3
import unnamed.dpToPx
import unnamed.getDimensionPixelSize

class LargeCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCell(context, attrs, 0) {

    override val titleStyle = Text.TextStyle.TITLE
    override val titleUppercaseStyle = Text.TextStyle.HTITLE
    override val titleTopMargin = 5
    override val textBottomSpaceHeight = 14

    private companion object {

        /**
         * These ids are generated once per process and shared by every LargeCell. ConstraintSet
         * calls and the stacked subtitle's constraints address the children through them, and each
         * id marks at most one child per cell.
         */
        private val SUBTITLE_ID = View.generateViewId()
        private val NEXT_SUBTITLE_ID = View.generateViewId()
        private val ACCESSORY_CONTAINER_ID = View.generateViewId()
    }

    /**
     * Turning on shows the existing subtitle view or builds one, which comes out VISIBLE because
     * the field is already set. Turning off also cancels any running subtitle animation and drops
     * its pending text, so a later animateSubtitle compares against the shown subtitle rather than
     * a stale target.
     */
    var showSubtitle = false
        set(value) {
            field = value
            if (value) {
                subtitleView?.run { visibility = View.VISIBLE }
                    ?: createSubtitleView()
            } else {
                subtitleAnimator?.cancel()
                subtitleAnimator = null
                subtitleText = null
                subtitleView?.run { visibility = View.GONE }
                nextSubtitleView?.run { visibility = View.GONE }
            }
        }

    private var subtitleView: Text? = null
    private var nextSubtitleView: Text? = null
    private var rightIconView: ImageView? = null
    private var accessoryContainer: FrameLayout? = null

    /**
     * Non-null only while an animation started by animateSubtitle runs; subtitleText holds the
     * text that animation is moving to.
     */
    private var subtitleAnimator: ValueAnimator? = null
    private var subtitleText: String? = null

    var showAccessory = false
        set(value) {
            field = value
            // With a box, only its visibility changes. Without one, true builds it, while false
            // leaves no view at all.
            accessoryContainer?.also {
                it.visibility = if (value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: if (value) createAccessoryContainer() else Unit
        }
    /**
     * The initial value does not run this setter. The icon view therefore does not exist until
     * accessory or rightIcon is assigned.
     */
    var accessory: Accessory = Accessory.ICON
        set(value) {
            field = value
            // The box is built even when showAccessory is false, and it is then added GONE.
            if (accessoryContainer == null) {
                createAccessoryContainer()
            }
            when (value) {
                // ICON reuses the icon view or builds one that fills the box, copying the cell's
                // enabled state and the current tint.
                Accessory.ICON -> {
                    rightIconView?.also {
                        it.visibility = View.VISIBLE
                    } ?: run {
                        rightIconView = ImageView(context).apply {
                            isEnabled = this@LargeCell.isEnabled
                            imageTintList = rightIconColorRes
                                ?: cellResources.iconTintList(context, null)
                        }
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        requireNotNull(accessoryContainer).addView(
                            rightIconView,
                            layoutParams
                        )
                    }
                }
                // Any other value hides an existing icon and then throws IllegalStateException;
                // the field was already assigned above, so accessory keeps the rejected value
                // after the throw.
                Accessory.SPINNER -> {
                    rightIconView?.visibility = View.GONE
                    error("Unsupported accessory")
                }
                else -> {
                    rightIconView?.visibility = View.GONE
                    error("Unsupported accessory")
                }
            }
        }

    /**
     * Only reapplies colors to subtitle views that exist; views built later read this field
     * themselves, and null is passed on to textColorList as is.
     */
    var subtitleColor: Int? = null
        set(value) {
            field = value
            refreshTextColors()
        }

    /**
     * Needs the icon view, which is created here while accessory is ICON. Otherwise both the
     * setter and the attribute path throw.
     */
    var rightIcon: Drawable?
        get() = rightIconView?.drawable
        set(value) {
            // Assigning accessory to itself runs its setter to build the box and icon view. With
            // any other accessory the view stays null and the error below fires.
            if (rightIconView == null && accessory == Accessory.ICON) accessory = Accessory.ICON
            rightIconView?.setImageDrawable(value)
                ?: error("You should set accessory to icon.")
        }

    var subtitle: CharSequence?
        get() = subtitleView?.text
        set(value) {
            // Builds the view if needed even while showSubtitle is false, so the text waits in a
            // GONE view until the flag turns on. The getter returns null until a view exists.
            subtitleView ?: createSubtitleView()
            subtitleView?.text = value
        }

    /**
     * The field keeps the value for subtitle views not yet built, which copy it on creation; once
     * a view exists the getter reports the view's own value.
     */
    var subtitleEllipsize: Text.TextEllipsize = Text.TextEllipsize.NONE
        get() = subtitleView?.textEllipsize ?: field
        set(value) {
            field = value
            subtitleView?.run { textEllipsize = value }
            nextSubtitleView?.run { textEllipsize = value }
        }

    /**
     * The Integer.MAX_VALUE default leaves the line count effectively unlimited; it is stored and
     * read back the same way as subtitleEllipsize.
     */
    var subtitleMaxLines: Int = Integer.MAX_VALUE
        get() = subtitleView?.maxLines ?: field
        set(value) {
            field = value
            subtitleView?.run { maxLines = value }
            nextSubtitleView?.run { maxLines = value }
        }

    var rightIconColorRes: ColorStateList? = null
        set(value) {
            field = value
            // null falls back to the default icon tint list.
            rightIconView?.imageTintList = value
                ?: cellResources.iconTintList(context, null)
        }

    init {
        setUpCellViews()
        context.obtainStyledAttributes(
            attrs, StyleableAttrs3.ATTRS_GROUP_FOUR, 0, 0
        ).run {
            // showSubtitle is read before subtitle so that a view built by the subtitle setter
            // gets the right visibility. With the flag absent, any subtitle text sits in a GONE
            // view.
            showSubtitle = getBoolean(4, false)
            if (hasValue(6)) {
                subtitleColor = getColor(6, 0)
            }
            if (hasValue(5)) {
                subtitle = getText(5)
            }
            // The stored int indexes the enum entries directly, so a value outside them throws
            // IndexOutOfBoundsException; the default 0 picks the first entry.
            subtitleEllipsize = Text.TextEllipsize.entries[getInt(7, 0)]
            subtitleMaxLines = getInt(8, Integer.MAX_VALUE)

            // showAccessory comes before accessory and rightIcon so the box they create is added
            // with the flag's visibility.
            showAccessory = getBoolean(3, false)
            if (hasValue(0)) {
                accessory = Accessory.entries[getInt(0, 0)]
            }
            // An icon attribute with an accessory other than ICON in XML makes the rightIcon
            // setter throw.
            if (hasValue(1)) {
                rightIcon = getDrawable(1)
            }
            // A resource id of 0 means the attribute is unset, and the current tint is then left
            // as is.
            getResourceId(2, 0).takeIf { it != 0 }
                ?.let { id -> context.getColorStateList(id) }
                ?.let { colorStateList -> rightIconColorRes = colorStateList }
            // Ends use of the TypedArray, so every read must come before this call.
            recycle()
        }

        setUpTextViews()
        applyStyleAttributes(attrs, 0)
    }

    /**
     * Only the subtitle views follow here; the icon view copies isEnabled once, when it is built.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        subtitleView?.isEnabled = enabled
        nextSubtitleView?.isEnabled = enabled
    }

    override fun applyConfig(config: BaseCell.CellConfig) {
        super.applyConfig(config)
        // Reapplies the subtitle color list after the base config, so the subtitle views keep
        // subtitleColor.
        refreshTextColors()
    }

    override fun applyTextAlign(align: Text.TextAlign) {
        super.applyTextAlign(align)
        // Nothing happens when there is no subtitle view or its alignment already matches; a view
        // built later copies textAlign on creation.
        subtitleView?.run {
            if (textAlign != align) {
                textAlign = align
                // Re-anchor the subtitle to both parent edges with the margin of the new alignment.
                val horizontalConstraintMargin =
                    getDimensionPixelSize(BaseCell.alignmentDimen(align), this@LargeCell)
                ConstraintSet().let { constraintSet ->
                    constraintSet.clone(this@LargeCell)
                    constraintSet.clear(SUBTITLE_ID, END)
                    constraintSet.connect(
                        SUBTITLE_ID,
                        END,
                        PARENT_ID,
                        END,
                        horizontalConstraintMargin
                    )
                    constraintSet.clear(SUBTITLE_ID, START)
                    constraintSet.connect(
                        SUBTITLE_ID,
                        START,
                        PARENT_ID,
                        START,
                        horizontalConstraintMargin
                    )
                    constraintSet.applyTo(this@LargeCell)
                }
                // The stacked view is pinned to every edge of the subtitle, so it follows the new
                // constraints without a ConstraintSet of its own.
                nextSubtitleView?.run { textAlign = align }
            }
        }
    }

    private fun createAccessoryContainer() {
        // Visibility is taken from showAccessory at build time, which is why the setters assign
        // the flag before building the box.
        accessoryContainer = FrameLayout(context).apply {
            id = ACCESSORY_CONTAINER_ID
            visibility = if (showAccessory) {
                VISIBLE
            } else {
                GONE
            }
        }
        // The box has wrap-content width and is 24dp tall, pinned to the parent's top and end with
        // 12dp top and end margins and an 8dp start margin.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            context.dpToPx(24)
        ).apply {
            topToTop = PARENT_ID
            endToEnd = PARENT_ID
            setMargins(
                context.dpToPx(8),
                context.dpToPx(12),
                context.dpToPx(12),
                0
            )
        }
        addView(accessoryContainer, layoutParams)
        // Moves the title's end to the box's start so the title stops before the accessory.
        // setMargin then replaces the 8dp passed to connect, so the final gap is 12dp.
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(this)
            constraintSet.clear(BaseCell.titleId, END)
            constraintSet.connect(
                BaseCell.titleId,
                END,
                ACCESSORY_CONTAINER_ID,
                START,
                context.dpToPx(8)
            )
            constraintSet.setMargin(
                BaseCell.titleId,
                END,
                context.dpToPx(12)
            )
            constraintSet.applyTo(this)
        }
    }

    /**
     * Returns the view it also stores in subtitleView; callers that only need that side effect
     * drop the result.
     */
    private fun createSubtitleView(): Text =
        Text(context, null).apply {
            id = SUBTITLE_ID

            setStyle(Text.TextStyle.BODY)
            visibility = if (showSubtitle) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setTextColor(
                cellResources.textColorList(context, subtitleColor)
            )

            isEnabled = this@LargeCell.isEnabled
            textAlign = this@LargeCell.textAlign
            textEllipsize = this@LargeCell.subtitleEllipsize
            maxLines = this@LargeCell.subtitleMaxLines

        }.also { view ->
            subtitleView = view
            // Width stretches between the parent's edges minus 12dp on each side, and the top
            // hangs below the title, with a 2dp bottom margin.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                topToBottom = BaseCell.titleId
                setMargins(
                    context.dpToPx(12),
                    0,
                    context.dpToPx(12),
                    context.dpToPx(2)
                )
            }

            addView(view, layoutParams)
            // The barrier now references both the title and the subtitle, so it sits at whichever
            // of them ends lower.
            textBottomBarrier.referencedIds =
                intArrayOf(BaseCell.titleId, view.id)
        }

    /**
     * Builds one color list from subtitleColor and applies it to both subtitle views; a view not
     * yet built is skipped and reads the color on creation.
     */
    private fun refreshTextColors() {
        cellResources.textColorList(
            context,
            subtitleColor
        ).let { colorStateList ->
            subtitleView?.run { setTextColor(colorStateList) }
            nextSubtitleView?.run { setTextColor(colorStateList) }
        }
    }

    @Suppress("unused")
    fun animateSubtitle(text: String?) {
        // Compares against the text an animation is already heading to, or else the shown
        // subtitle. For example, with subtitle A and an animation to B running, animateSubtitle(B)
        // returns here, while animateSubtitle(A) starts a new animation back to A.
        if (subtitleText ?: subtitle == text) return
        subtitleText = text
        subtitleAnimator?.cancel()
        subtitleAnimator = null
        // With the subtitle hidden, the text is set directly without an animation and no pending
        // text is kept.
        if (!showSubtitle) {
            subtitle = text
            subtitleText = null
            return
        }

        val subtitleToHide = subtitleView ?: createSubtitleView()

        // Built once and reused. It starts INVISIBLE and is constrained to all four edges of the
        // subtitle view, so the two overlap exactly with the same style, color, alignment and
        // limits.
        val subtitleToShow = nextSubtitleView ?: run {
            Text(context, null).apply {
                id = NEXT_SUBTITLE_ID
                setStyle(Text.TextStyle.BODY)
                visibility = View.INVISIBLE
                setTextColor(
                    cellResources.textColorList(context, subtitleColor)
                )

                isEnabled = this@LargeCell.isEnabled
                textAlign = this@LargeCell.textAlign
                textEllipsize = this@LargeCell.subtitleEllipsize
                maxLines = this@LargeCell.subtitleMaxLines

            }.also {
                nextSubtitleView = it
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = SUBTITLE_ID
                    topToTop = SUBTITLE_ID
                    endToEnd = SUBTITLE_ID
                    bottomToBottom = SUBTITLE_ID
                }
                addView(it, layoutParams)
            }
        }

        // The completion callback clears the pending text and the animator, so later calls compare
        // against the shown subtitle again.
        subtitleAnimator = AnimatorFactory.create(
            subtitleToHide,
            subtitleToShow,
            text
        ) {
            subtitleText = null
            subtitleAnimator = null
        }
        subtitleAnimator!!.start()
    }
}
