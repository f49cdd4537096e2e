/*
 * Builds a list cell on ConstraintLayout with a title and optional parts: a left icon, a subtitle,
 * a detail text, and an accessory slot that holds a right icon, a spinner or a pagination. Each
 * optional view is created lazily, the first time a show flag, text or drawable needs it, and
 * after that it is only shown or hidden. Each create function adds its view with layout params and
 * then rewires the title and subtitle through a cloned ConstraintSet, so the order of creation
 * decides which anchors are in place. The constructor reads styled attributes in a fixed order,
 * with the show flags before the values that create views. Colors and tints come from the current
 * cellResources and are reapplied by applyConfig. onLayout keeps the minimum widths of the title
 * and detail in step with the measured row.
 */
package com.ixratia.uilib2.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixratia.uilib.components.WheelyProgressBar
import com.ixratia.uilib2.atoms.Separator
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.Accessory
import unnamed.Pagination
import unnamed.StyleableAttrs3
import unnamed.dpToPx
import unnamed.getColorFromAttr
import unnamed.getDimensionPixelSize

/**
 * Cell with a title, an optional left icon, an optional subtitle below the title, an optional
 * detail text on the end side and an optional accessory (right icon, progress bar or pagination).
 */
class MediumCell(context: Context, attrs: AttributeSet? = null) : BaseCell(context, attrs, 0) {
    /**
     * Resource set for the base style; the branded and translucent sets below mirror it field for
     * field with their own text colors, spinner color, pagination and separator styles and
     * background drawables.
     */
    override val baseResources = BaseCell.CellResources(
        textColorRes = R.color.cell_text_base,
        detailTextColorRes = R.color.cell_text_base,
        spinnerColorRes = R.color.solid_spinner_base,
        paginationStyle = Pagination.PaginationStyle.BASE,
        separatorStyle = Separator.SeparatorStyle.BASE,
        clickableBackgroundRes = R.drawable.medium_cell_background_base_clickable,
        backgroundRes = R.drawable.medium_cell_background_base,
    )

    override val brandedResources = BaseCell.CellResources(
        textColorRes = R.color.cell_text_branded,
        detailTextColorRes = R.color.cell_text_branded,
        spinnerColorRes = R.color.solid_spinner_branded,
        paginationStyle = Pagination.PaginationStyle.BRANDED,
        separatorStyle = Separator.SeparatorStyle.BRANDED,
        clickableBackgroundRes = R.drawable.medium_cell_background_branded_clickable,
        backgroundRes = R.drawable.medium_cell_background_branded,
    )

    override val translucentResources = BaseCell.CellResources(
        textColorRes = R.color.cell_text_translucent,
        detailTextColorRes = R.color.cell_text_translucent,
        spinnerColorRes = R.color.solid_spinner_translucent,
        paginationStyle = Pagination.PaginationStyle.TRANSLUCENT,
        separatorStyle = Separator.SeparatorStyle.TRANSLUCENT,
        clickableBackgroundRes = R.drawable.medium_cell_background_translucent_clickable,
        backgroundRes = R.drawable.medium_cell_background_translucent,
    )

    override val titleStyle = Text.TextStyle2.BODY
    override val titleUppercaseStyle = Text.TextStyle2.HBODY
    override val titleTopMargin = 7
    override val textBottomSpaceHeight = 25

    /**
     * The value is kept in the field and also forwarded, so a value set before the subtitle view
     * exists is handed to it in createSubtitleView; once the view exists, the getter reports the
     * view's own value.
     */
    var subtitleEllipsize = Text.TextEllipsize.NONE
        get() = subtitleView?.textEllipsize ?: field
        set(value) {
            field = value
            subtitleView?.textEllipsize = value
        }

    /**
     * Same pattern as subtitleEllipsize, with Int.MAX_VALUE as the stored default.
     */
    var subtitleMaxLines = Int.MAX_VALUE
        get() = subtitleView?.maxLines ?: field
        set(value) {
            field = value
            subtitleView?.maxLines = value
        }

    /**
     * Optional children; each stays null until its create function runs, and this class afterwards
     * only toggles its visibility, never removing it.
     */
    private var leftIconView: ImageView? = null
    private var rightIconView: ImageView? = null
    private var detailView: Text? = null
    private var subtitleView: Text? = null

    /**
     * Single container for the accessory; the right icon, spinner and pagination are all added to
     * it and switched by the accessory setter.
     */
    private var accessoryLayout: FrameLayout? = null
    var pagination: Pagination? = null
        private set
    private var progressBar: WheelyProgressBar? = null

    /**
     * View visibility
     */
    var showAccessory = false
        set(value) {
            field = value
            when (value) {
                // Showing creates the layout on first use; hiding leaves it null when it was never
                // created.
                true -> accessoryLayout?.let { it.visibility = View.VISIBLE } ?: createAccessoryLayout()
                false -> accessoryLayout?.visibility = View.GONE
            }
        }

    var showDetail = false
        set(value) {
            field = value
            when (value) {
                // When no detail view exists yet, showing it creates one, and createDetailView
                // makes the title width change itself.
                true ->
                    detailView?.apply {
                        visibility = View.VISIBLE
                        ConstraintSet().apply {
                            clone(this@MediumCell)
                            // The field is assigned before this check, so it reads the new value:
                            // the true branch always sets the title to MATCH_CONSTRAINT_WRAP, and
                            // the false branch always restores SPREAD with a match-constraint
                            // width.
                            if (showDetail) {
                                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                            } else {
                                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
                            }
                            applyTo(this@MediumCell)
                        }
                    } ?: createDetailView()
                // Hiding with no detail view does nothing, so the title keeps whatever width mode
                // it had.
                false ->
                    detailView?.apply {
                        visibility = View.GONE
                        ConstraintSet().apply {
                            clone(this@MediumCell)
                            if (showDetail) {
                                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                            } else {
                                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
                            }
                            applyTo(this@MediumCell)
                        }
                    }
            }
        }

    var showSubtitle = false
        set(value) {
            field = value
            when (value) {
                true -> subtitleView?.let { it.visibility = View.VISIBLE } ?: createSubtitleView()
                false -> subtitleView?.visibility = View.GONE
            }
        }

    var showLeftIcon = false
        set(value) {
            field = value
            when (value) {
                true -> leftIconView?.let { it.visibility = View.VISIBLE } ?: createLeftIcon()
                false -> leftIconView?.visibility = View.GONE
            }
        }

    var accessory = Accessory.ICON
        set(value) {
            field = value
            // The layout is created on demand with its visibility taken from showAccessory, so
            // choosing an accessory does not by itself make the slot visible.
            if (accessoryLayout == null) createAccessoryLayout()
            when (value) {
                // Exactly one of the three children is shown: the other two are hidden, and the
                // chosen one is created on first use and reused after that.
                Accessory.ICON -> {
                    progressBar?.visibility = View.GONE
                    pagination?.visibility = View.GONE
                    rightIconView?.let { it.visibility = View.VISIBLE } ?: run {
                        // The enabled state is copied here because setEnabled only forwards to
                        // children that already exist.
                        rightIconView = ImageView(context).also {
                            it.isEnabled = isEnabled
                        }
                        // This applies a tint only when rightIconTintColor is set.
                        updateRightIconTint()
                        requireNotNull(accessoryLayout).addView(
                            rightIconView,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                        )
                    }
                }

                Accessory.SPINNER -> {
                    rightIconView?.visibility = View.GONE
                    pagination?.visibility = View.GONE
                    progressBar?.let { it.visibility = View.VISIBLE } ?: run {
                        progressBar = WheelyProgressBar(context).apply {
                            // The spinner color is resolved from the current cellResources;
                            // applyConfig refreshes it when the style changes.
                            color = getColorFromAttr(cellResources.spinnerColorRes, this)
                        }
                        // The spinner is a fixed square with cell_accessory_height on both sides.
                        requireNotNull(accessoryLayout).addView(
                            progressBar,
                            ConstraintLayout.LayoutParams(
                                getDimensionPixelSize(R.dimen.cell_accessory_height, this),
                                getDimensionPixelSize(R.dimen.cell_accessory_height, this),
                            ),
                        )
                    }
                }

                Accessory.PAGINATION -> {
                    progressBar?.visibility = View.GONE
                    rightIconView?.visibility = View.GONE
                    pagination?.let { it.visibility = View.VISIBLE } ?: run {
                        // The pagination takes paginationId and the style of the current resource
                        // set; applyConfig updates that style later.
                        pagination = Pagination(context).also {
                            it.id = paginationId
                            it.set = cellResources.paginationStyle
                        }
                        requireNotNull(accessoryLayout).addView(
                            pagination,
                            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                setMargins(0, context.dpToPx(3), 0, 0)
                            },
                        )
                    }
                }
            }
        }

    /** Text fields */
    var detail: CharSequence?
        get() = detailView?.text
        set(value) {
            // Setting text creates the detail view even when showDetail is false; the view is then
            // created GONE and the text waits until showDetail becomes true.
            if (detailView == null) {
                createDetailView()
            }
            detailView?.text = value
        }

    var leftIcon: Drawable?
        get() = leftIconView?.drawable
        set(value) {
            // As with detail, a drawable creates the icon view hidden unless showLeftIcon is
            // already true.
            if (leftIconView == null) createLeftIcon()
            leftIconView?.setImageDrawable(value)
        }

    var leftIconTintColor: Int? = null
        set(value) {
            field = value
            updateLeftIconTint()
        }

    var subtitle: CharSequence?
        get() = subtitleView?.text
        set(value) {
            // Same lazy creation as detail, with visibility taken from showSubtitle.
            if (subtitleView == null) createSubtitleView()
            subtitleView?.text = value
        }

    /** Colors */
    var detailColor: Int? = null
        set(value) {
            field = value
            updateDetailColor()
        }

    var rightIcon: Drawable?
        get() = rightIconView?.drawable
        set(value) {
            // The self-assignment reruns the accessory setter, which creates the right icon view.
            // With any other accessory and no icon view, the next line throws. If the icon view
            // already exists while a spinner or pagination is shown, the hidden icon is updated
            // instead.
            if (rightIconView == null && accessory == Accessory.ICON) accessory = Accessory.ICON
            (rightIconView ?: throw IllegalStateException("You should set accessory to icon.")).setImageDrawable(value)
        }

    var rightIconTintColor: Int? = null
        set(value) {
            field = value
            updateRightIconTint()
        }

    var subtitleColor: Int? = null
        set(value) {
            field = value
            updateSubtitleColor()
        }

    init {
        setUpCellViews()
        // The barrier sits at the lower of the title and detail bottom edges, and
        // createSubtitleView hangs the subtitle under it, so a detail text taller than the title
        // pushes the subtitle down.
        val barrier = Barrier(context).apply {
            id = barrierId
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(titleId, detailId)
        }
        addView(barrier)
        // The base class barrier also tracks the subtitle, so it follows whichever of the three
        // texts reaches lowest.
        textBottomBarrier.referencedIds = intArrayOf(titleId, detailId, subtitleId)
        with(
            context.obtainStyledAttributes(
                attrs,
                StyleableAttrs3.ATTRS_GROUP_FIVE,
                0,
                0,
            ),
        ) {
            // Show flags are read before the drawables and texts that create views, so a view
            // created by a later attribute comes up with the requested visibility.
            showLeftIcon = getBoolean(12, false)
            // A true detail flag creates the detail view here, before any accessory layout exists,
            // so it first anchors to the parent end; createAccessoryLayout reconnects it to the
            // accessory when the alignment is START.
            showDetail = getBoolean(11, false)
            showAccessory = getBoolean(10, false)
            if (hasValue(5)) {
                leftIcon = getDrawable(5)
            }
            if (hasValue(0)) {
                // The stored integer is used as an ordinal into Accessory.entries.
                accessory = Accessory.entries[getInt(0, 0)]
            }
            if (hasValue(7)) {
                // rightIcon needs the right icon view, and only the accessory setter creates it.
                // rightIcon runs that setter itself while the accessory is still ICON.
                rightIcon = getDrawable(7)
            }
            if (hasValue(1)) {
                detail = getText(1)
            }
            if (hasValue(2)) {
                detailColor = getColor(2, 0)
            }
            if (hasValue(6)) {
                leftIconTintColor = getColor(6, 0)
            }
            if (hasValue(8)) {
                rightIconTintColor = getColor(8, 0)
            }
            // This is read before the subtitle color and text for the same reason: the view those
            // create takes its visibility from this flag.
            showSubtitle = getBoolean(13, false)
            if (hasValue(15)) {
                subtitleColor = getColor(15, 0)
            }
            if (hasValue(14)) {
                subtitle = getText(14)
            }
            // These two are read unconditionally, so when the attributes are absent the defaults
            // Int.MAX_VALUE and the first ellipsize entry are written.
            subtitleMaxLines = getInt(17, Int.MAX_VALUE)
            subtitleEllipsize = Text.TextEllipsize.entries[getInt(16, 0)]
            // The detail text style and ellipsize apply only when a detail view exists by this
            // point; otherwise these attributes are not used.
            detailView?.let { dv ->
                applyTextStyle(dv, getInt(4, 0))
                dv.textEllipsize = Text.TextEllipsize.entries[getInt(3, 0)]
            }
            isSelected = getBoolean(9, false)
            // The TypedArray is recycled only after the last read from it.
            recycle()
        }
        setUpTextViews()
        applyStyleAttributes(attrs, 0)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The title and detail both get a minimum width of 40 percent of the span from the title's
        // left edge to the detail's right edge, so neither text squeezes the other below that
        // share. For example, a title left of 48 px and a detail right of 298 px give 250 × 0.4 =
        // 100 px each. Applying a ConstraintSet requests another layout, so the comparison skips
        // that work when both minimums already match.
        detailView?.let { dv ->
            val calculatedEndGuideline = ((dv.right - titleView.left) * 0.4f).toInt()
            val titleParams = titleView.layoutParams as ConstraintLayout.LayoutParams
            val detailViewLayoutParams = dv.layoutParams as ConstraintLayout.LayoutParams
            if (titleParams.matchConstraintMinWidth != calculatedEndGuideline || detailViewLayoutParams.matchConstraintMinWidth != calculatedEndGuideline) {
                ConstraintSet().apply {
                    clone(this@MediumCell)
                    getConstraint(titleId).layout.widthMin = calculatedEndGuideline
                    getConstraint(detailId).layout.widthMin = calculatedEndGuideline
                    applyTo(this@MediumCell)
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only existing children are updated; views created later copy isEnabled from the cell in
        // their create functions.
        detailView?.isEnabled = enabled
        rightIconView?.isEnabled = enabled
        leftIconView?.isEnabled = enabled
        pagination?.isEnabled = enabled
        subtitleView?.isEnabled = enabled
    }

    override fun applyConfig(config: BaseCell.CellConfig) {
        super.applyConfig(config)
        // super.applyConfig runs first; the calls below then reread cellResources for the lazily
        // created children.
        updateDetailColor()
        updateSubtitleColor()
        progressBar?.color = getColorFromAttr(cellResources.spinnerColorRes, this)
        pagination?.set = cellResources.paginationStyle
        updateLeftIconTint()
        updateRightIconTint()
    }

    override fun applyTextAlign(textAlign: Text.TextAlign) {
        super.applyTextAlign(textAlign)
        // Accessory constraints change only if the accessory layout exists; otherwise
        // createAccessoryLayout reads textAlign when it builds the layout.
        accessoryLayout?.let {
            when (textAlign) {
                Text.TextAlign.CENTER -> {
                    // Linking both sides to the parent centers the accessory horizontally.
                    ConstraintSet().apply {
                        clone(this@MediumCell)
                        clear(accessoryId, ConstraintSet.START)
                        clear(accessoryId, ConstraintSet.END)
                        connect(accessoryId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(accessoryId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        applyTo(this@MediumCell)
                    }
                }

                Text.TextAlign.START -> {
                    // Only the end is linked, with a 12 dp margin, which pins the accessory to the
                    // end edge.
                    ConstraintSet().apply {
                        clone(this@MediumCell)
                        clear(accessoryId, ConstraintSet.START)
                        clear(accessoryId, ConstraintSet.END)
                        connect(accessoryId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, context.dpToPx(12))
                        applyTo(this@MediumCell)
                    }
                    // The detail text, or the title when there is no detail, is moved to end
                    // before the accessory.
                    updateDetailEndConstraints()
                }
            }
        }
        subtitleView?.let {
            // The work is skipped when the subtitle already has this alignment; otherwise the same
            // margin from alignmentDimen goes on both of its sides.
            if (it.textAlign != textAlign) {
                it.textAlign = textAlign
                val margin = getDimensionPixelSize(alignmentDimen(textAlign), this)
                ConstraintSet().apply {
                    clone(this@MediumCell)
                    clear(subtitleId, ConstraintSet.END)
                    connect(subtitleId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                    clear(subtitleId, ConstraintSet.START)
                    connect(subtitleId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                    applyTo(this@MediumCell)
                }
            }
        }
    }

    private fun updateLeftIconTint() {
        leftIconView?.imageTintList = cellResources.iconTintList(context, leftIconTintColor)
    }

    private fun updateRightIconTint() {
        // A null color leaves the current tint list untouched, whereas updateLeftIconTint passes
        // null on.
        if (rightIconTintColor == null) return
        rightIconView?.imageTintList = cellResources.iconTintList(context, rightIconTintColor)
    }

    private fun updateSubtitleColor() {
        val colorRes = cellResources.textColorList(context, subtitleColor)
        subtitleView?.setTextColor(colorRes)
    }

    private fun updateDetailColor() {
        detailView?.setTextColor(cellResources.textColorList(context, detailColor))
    }

    /**
     * View creation
     */
    private fun createAccessoryLayout() {
        // Visibility follows showAccessory, which lets the accessory setter create the layout
        // while it stays hidden.
        accessoryLayout = FrameLayout(context).apply {
            id = accessoryId
            visibility = if (showAccessory) View.VISIBLE else View.GONE
        }
        // Both variants are cell_accessory_height tall with a 10 dp top margin; CENTER links start
        // and end to the parent, while START links only the end and adds a 12 dp end margin.
        val accessoryParams = when (textAlign) {
            Text.TextAlign.CENTER -> ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getDimensionPixelSize(R.dimen.cell_accessory_height, this),
            ).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                setMargins(0, context.dpToPx(10), 0, 0)
            }

            Text.TextAlign.START -> ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getDimensionPixelSize(R.dimen.cell_accessory_height, this),
            ).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                setMargins(0, context.dpToPx(10), context.dpToPx(12), 0)
            }
        }
        addView(accessoryLayout, accessoryParams)
        // With START alignment, whichever text holds the end slot is rewired to stop before the
        // new accessory.
        if (textAlign == Text.TextAlign.START) {
            updateDetailEndConstraints()
        }
    }

    private fun createDetailView() {
        detailView = Text(context, null).apply {
            id = detailId
            setStyle(Text.TextStyle2.BODY)
            gravity = Gravity.END
            visibility = if (showDetail) VISIBLE else GONE
            isEnabled = this@MediumCell.isEnabled
        }
        updateDetailColor()
        // Both sizes are MATCH_CONSTRAINT: the height wraps between the title's top and bottom,
        // and the width spreads. The 1 dp minimum holds until onLayout sets the 40 percent share.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        ).apply {
            topToTop = titleId
            bottomToBottom = titleId
            matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
            matchConstraintMinWidth = dpToPx(1, this@MediumCell)
            // With no accessory, the detail ends at the parent with 12 dp. Otherwise it ends
            // before the accessory with 8 dp, and goneEndMargin uses 12 dp instead while the
            // accessory is GONE.
            when (accessoryLayout) {
                null -> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    setMargins(context.dpToPx(8), 0, context.dpToPx(12), 0)
                }
                else -> {
                    endToStart = accessoryId
                    setMargins(context.dpToPx(8), 0, context.dpToPx(8), 0)
                    goneEndMargin = context.dpToPx(12)
                }
            }
            addView(detailView, this)
        }
        // The title's width mode follows showDetail, and its end is chained to the detail start
        // with an 8 dp gap.
        ConstraintSet().apply {
            clone(this@MediumCell)
            if (showDetail) {
                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
            } else {
                getConstraint(titleId).layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
            }
            clear(titleId, ConstraintSet.END)
            connect(titleId, ConstraintSet.END, detailId, ConstraintSet.START)
            setMargin(titleId, ConstraintSet.END, context.dpToPx(8))
            applyTo(this@MediumCell)
        }
    }

    private fun createLeftIcon() {
        leftIconView = ImageView(context).apply {
            id = iconId
            visibility = if (showLeftIcon) VISIBLE else GONE
            isEnabled = this@MediumCell.isEnabled
        }
        updateLeftIconTint()
        // The icon sits at the top start corner with a 12 dp start margin and a 10 dp top margin.
        ConstraintLayout.LayoutParams(
            getDimensionPixelSize(R.dimen.icon_default_width_s, this),
            getDimensionPixelSize(R.dimen.icon_default_height_s, this),
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(context.dpToPx(12), context.dpToPx(10), 0, 0)
            addView(leftIconView, this)
        }
        // The title and subtitle starts move to the icon's end; each later setMargin replaces the
        // 16 dp passed to connect, leaving 12 dp.
        ConstraintSet().apply {
            clone(this@MediumCell)
            clear(titleId, ConstraintSet.START)
            connect(
                titleId,
                ConstraintSet.START,
                iconId,
                ConstraintSet.END,
                context.dpToPx(16),
            )
            setMargin(titleId, ConstraintSet.START, context.dpToPx(12))
            clear(subtitleId, ConstraintSet.START)
            connect(
                subtitleId,
                ConstraintSet.START,
                iconId,
                ConstraintSet.END,
                context.dpToPx(16),
            )
            setMargin(subtitleId, ConstraintSet.START, context.dpToPx(12))
            applyTo(this@MediumCell)
        }
    }

    private fun createSubtitleView() {
        subtitleView = Text(context, null).apply {
            id = subtitleId
            setStyle(Text.TextStyle2.FOOTNOTE)
            visibility = if (showSubtitle) VISIBLE else GONE
            isEnabled = this@MediumCell.isEnabled
            textEllipsize = subtitleEllipsize
            maxLines = subtitleMaxLines
        }
        updateSubtitleColor()
        // The subtitle starts where the title starts, ends 12 dp before the parent end, and sits
        // under the title/detail barrier.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            startToStart = titleId
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = barrierId
            setMargins(0, 0, context.dpToPx(12), 0)
            addView(subtitleView, this)
        }
    }

    private fun updateDetailEndConstraints() {
        // This targets the detail view when it exists, otherwise the title. The later setMargin
        // overrides the 8 dp passed to connect, so the gap before the accessory is 12 dp.
        val viewId = detailView?.let {
            detailId
        } ?: titleId
        ConstraintSet().apply {
            clone(this@MediumCell)
            clear(viewId, ConstraintSet.END)
            connect(
                viewId,
                ConstraintSet.END,
                accessoryId,
                ConstraintSet.START,
                context.dpToPx(8),
            )
            setMargin(viewId, ConstraintSet.END, context.dpToPx(12))
            applyTo(this@MediumCell)
        }
    }

    /**
     * These ids are generated once when the class loads and are shared by every instance; they
     * need to be unique only among one cell's children, and generateViewId keeps them apart from
     * ids generated at build time.
     */
    companion object {
        @JvmField
        val iconId = View.generateViewId()

        @JvmField
        val accessoryId = View.generateViewId()

        @JvmField
        val paginationId = View.generateViewId()

        @JvmField
        val detailId = View.generateViewId()

        @JvmField
        val subtitleId = View.generateViewId()

        init {
            // Consumes one generated id that is not kept.
            View.generateViewId()
        }

        /**
         * Generated after the companion init block; the constructor uses it for the barrier, and
         * createSubtitleView anchors the subtitle to it.
         */
        @JvmField
        val barrierId = View.generateViewId()
    }
}
