/*
 * A compact cell based on BaseCell that can add a left icon view and a right-aligned detail text
 * beside the title, each only when it is first needed. Turning on showLeftIcon or setting leftIcon
 * creates the icon. Turning on showDetail or setting detail creates the detail text. Each time a
 * view is added, the current constraints are cloned and the title is re-anchored to that view.
 * Colours come from cellResources, and applyConfig resolves the icon tint and detail colour again
 * when the config changes. The constructor reads XML attributes in an order that depends on these
 * lazy setters.
 */
package com.ixratia.uilib2.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixratia.uilib2.atoms.Separator.SeparatorStyle
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.dpToPx
import unnamed.Pagination.PaginationStyle
import unnamed.StyleableAttrs3
import unnamed.ViewExtensions

class SmallCell : BaseCell {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // setUpCellViews runs before any attribute is read, because the setters below clone the
        // layout and re-constrain titleId.
        setUpCellViews()

        // Indices refer to the attributes of StyleableAttrs3.ATTRS_GROUP_ELEVEN
        val sa = context.obtainStyledAttributes(attrs, StyleableAttrs3.ATTRS_GROUP_ELEVEN, 0, 0)

        // The two visibility flags are read before the icon, tint, detail and colour, so a true
        // flag has already created its view and the later values land on it. A flag left false
        // still lets leftIcon or detail create the view, but hidden.
        showLeftIcon = sa.getBoolean(7, false)
        showDetail = sa.getBoolean(6, false)

        if (sa.hasValue(4)) {
            leftIcon = sa.getDrawable(4)
        }

        if (sa.hasValue(5)) {
            leftIconTintColor = sa.getColor(5, 0)
        }

        if (sa.hasValue(0)) {
            detail = sa.getText(0)
        }

        if (sa.hasValue(1)) {
            detailColor = sa.getColor(1, 0)
        }

        // Style and ellipsize are applied only if a detail view exists by now, which happens when
        // showDetail was true or a detail text was given.
        detailView?.let {
            applyTextStyle(it, sa.getInt(3, 1))

            // The stored int indexes Text.TextEllipsize.entries directly: the default 0 picks the
            // first entry, and a value outside the entries throws IndexOutOfBoundsException.
            it.textEllipsize = sa.getInt(2, 0).let {
                Text.TextEllipsize.entries[it]
            }
        }

        sa.recycle()

        setUpTextViews()

        applyStyleAttributes(attrs, 0)
    }

    override val titleStyle: Text.TextStyle = Text.TextStyle.FOOTNOTE
    override val titleUppercaseStyle: Text.TextStyle = Text.TextStyle.HFOOTNOTE
    override val titleTopMargin = 3

    override val textBottomSpaceHeight = 6

    /**
     * All three resource sets use one colour resource for both title and detail text and leave
     * spinnerColorRes, clickableBackgroundRes and backgroundRes at 0. They differ only in those
     * colours and in the pagination and separator styles.
     */
    override val baseResources: CellResources = CellResources(
        textColorRes = R.color.text_base,
        detailTextColorRes = R.color.text_base,
        spinnerColorRes = 0,
        paginationStyle = PaginationStyle.BASE,
        separatorStyle = SeparatorStyle.BASE,
        clickableBackgroundRes = 0,
        backgroundRes = 0
    )

    override val brandedResources: CellResources = CellResources(
        textColorRes = R.color.text_branded,
        detailTextColorRes = R.color.text_branded,
        spinnerColorRes = 0,
        paginationStyle = PaginationStyle.BRANDED,
        separatorStyle = SeparatorStyle.BRANDED,
        clickableBackgroundRes = 0,
        backgroundRes = 0
    )

    override val translucentResources: CellResources = CellResources(
        textColorRes = R.color.white,
        detailTextColorRes = R.color.white,
        spinnerColorRes = 0,
        paginationStyle = PaginationStyle.TRANSLUCENT,
        separatorStyle = SeparatorStyle.TRANSLUCENT,
        clickableBackgroundRes = 0,
        backgroundRes = 0
    )

    /**
     * A new config changes cellResources, so the icon tint and detail text colour are resolved
     * again against it.
     */
    override fun applyConfig(config: CellConfig) {
        super.applyConfig(config)
        updateLeftIconTint()
        detailView?.setTextColor(cellResources.textColorList(context, detailColor))
    }

    /* LEFT ICON */

    private var leftIconTint: Int? = null

    private var leftIconView: ImageView? = null

    /**
     * The three branches cover every case: the first true creates the view, later trues only show
     * it again, and false hides it with GONE so it takes no space while the view is kept for
     * reuse.
     */
    var showLeftIcon = false
        set(value) {
            field = value

            when {
                value && (leftIconView == null) -> addLeftIconView()
                value && (leftIconView != null) -> leftIconView?.visibility = View.VISIBLE
                !value -> leftIconView?.visibility = View.GONE
            }
        }

    /**
     * Builds the icon at the xs icon dimensions, pinned to the cell's top-start corner with a 12dp
     * start and 6dp top margin. It then moves the title's start edge to the icon's end, 12dp
     * apart.
     */
    private fun addLeftIconView() {
        leftIconView = ImageView(context).also { iv ->
            iv.id = leftIconId
            // Read from showLeftIcon because leftIcon's setter can create the view while the flag
            // is still false, and the icon must then stay hidden.
            iv.visibility = if (showLeftIcon) View.VISIBLE else View.GONE
            iv.isEnabled = isEnabled
        }
        // Applied here so a tint colour set before the view existed still takes effect.
        updateLeftIconTint()

        val width = ViewExtensions.getDimensionPixelSize(
            R.dimen.icon_default_width_xs, this@SmallCell)
        val height = ViewExtensions.getDimensionPixelSize(
            R.dimen.icon_default_height_xs, this@SmallCell)

        val params = ConstraintLayout.LayoutParams(width, height).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(context.dpToPx(12), context.dpToPx(6), 0, 0)
        }

        addView(leftIconView, params)

        // Recalculate ConstraintLayout
        ConstraintSet().run {
            clone(this@SmallCell)

            clear(titleId, ConstraintSet.START)
            connect(titleId, ConstraintSet.START, leftIconId, ConstraintSet.END, context.dpToPx(12))
            setMargin(titleId, ConstraintSet.START, context.dpToPx(12))

            applyTo(this@SmallCell)
        }
    }

    /**
     * Reading gives null while no icon view exists; setting any value, null included, creates the
     * view first.
     */
    var leftIcon
        get() = leftIconView?.drawable
        set(value) {
            if (leftIconView == null)
                addLeftIconView()

            leftIconView?.setImageDrawable(value)
        }

    private fun updateLeftIconTint() {
        leftIconView?.apply {
            imageTintList = cellResources.iconTintList(context, leftIconTintColor)
        }
    }

    var leftIconTintColor
        get() = leftIconTint
        set(value) {
            leftIconTint = value
            updateLeftIconTint()
        }

    /* DETAIL TEXT */

    private var detailView: Text? = null

    /**
     * Null means no override. If the detail view doesn't exist yet, addDetailView reads this value
     * when it creates the view.
     */
    var detailColor: Int? = null
        set(value) {
            field = value
            detailView?.let {
                it.setTextColor(cellResources.textColorList(context, value))
            }
        }

    /**
     * Turning it on shows an existing detail view and sets the title's default width to wrap, or
     * creates the view if there is none. Turning it off hides the view and sets the title to
     * spread at match-constraint width, and does nothing if no detail view exists.
     */
    var showDetail: Boolean = false
        set(value) {
            field = value

            when {
                value -> {
                    detailView?.let {
                        it.visibility = View.VISIBLE

                        ConstraintSet().apply {
                            clone(this@SmallCell)
                            if (showDetail) {
                                getConstraint(titleId).also { vc ->
                                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                                }
                            } else {
                                getConstraint(titleId).also { vc ->
                                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                                }
                                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
                            }
                            applyTo(this@SmallCell)
                        }

                    } ?: run {
                        addDetailView()
                    }
                }

                !value -> {
                    detailView?.let {
                        it.visibility = View.GONE

                        ConstraintSet().apply {
                            clone(this@SmallCell)
                            if (showDetail) {
                                getConstraint(titleId).also { vc ->
                                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                                }
                            } else {
                                getConstraint(titleId).also { vc ->
                                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                                }
                                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
                            }
                            applyTo(this@SmallCell)
                        }
                    }
                }
            }
        }

    /**
     * Setting text creates the detail view if needed, but whether it shows still depends on
     * showDetail.
     */
    var detail: CharSequence?
        get() = detailView?.text
        set(value) {
            detailView ?: addDetailView()
            detailView?.text = value
        }

    /**
     * The detail shares the title's row: its top and bottom are tied to the title's, and its end
     * is at the parent's end with a 12dp margin. Its width is match-constraint, spreading but
     * never narrower than ViewExtensions.toPixelSize(1, this). The title's end is then anchored to
     * the detail's start, 8dp apart, and the title's width mode follows showDetail as in that
     * setter.
     */
    private fun addDetailView() {
        val tv = Text(context, null)
        tv.id = detailId
        tv.style = Text.TextStyle.FOOTNOTE
        tv.gravity = Gravity.END
        tv.visibility = if (showDetail) View.VISIBLE else View.GONE
        tv.isEnabled = isEnabled
        detailView = tv

        tv.setTextColor(cellResources.textColorList(context, detailColor))

        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = titleId
            bottomToBottom = titleId
            matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
            matchConstraintMinWidth = ViewExtensions.toPixelSize(1, this@SmallCell)
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(context.dpToPx(8), 0, context.dpToPx(12), 0)
        }

        addView(detailView, params)

        // Cloned after addView so the set holds the new detail's params as well as the title's.
        ConstraintSet().apply {
            clone(this@SmallCell)

            if (showDetail) {
                getConstraint(titleId).also { vc ->
                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                }
            } else {
                getConstraint(titleId).also { vc ->
                    vc.layout.widthDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD
                }
                constrainWidth(titleId, ConstraintSet.MATCH_CONSTRAINT)
            }

            clear(titleId, ConstraintSet.END)
            connect(titleId, ConstraintSet.END, detailId, ConstraintSet.START)
            setMargin(titleId, ConstraintSet.END, context.dpToPx(8))

            applyTo(this@SmallCell)
        }
    }

    /**
     * Generated once when the class loads and shared by every SmallCell, which is enough because
     * constraints resolve ids only among one cell's own children.
     */
    companion object {
        val leftIconId = View.generateViewId()
        val detailId = View.generateViewId()
    }

}
