package com.ixratia.uilib2.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixratia.uilib2.atoms.Separator
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.Pagination
import unnamed.StyleableAttrs3
import unnamed.dpToPx
import unnamed.getDimensionPixelSize

/**
 * The base of the second library's cells: a title on top, a barrier below the text views and a
 * bottom space of [textBottomSpaceHeight] dp. Subclasses build their views in their own init, as
 * their resources and styles are only set once this constructor has run: first setUpCellViews,
 * then their attributes, then setUpTextViews and applyStyleAttributes.
 */
abstract class BaseCell(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /** The colours, backgrounds and styles of one of the three cell styles. */
    data class CellResources(
        @ColorRes val textColorRes: Int,
        @ColorRes val detailTextColorRes: Int,
        @ColorRes val spinnerColorRes: Int,
        val paginationStyle: Pagination.PaginationStyle,
        val separatorStyle: Separator.SeparatorStyle,
        @DrawableRes val clickableBackgroundRes: Int,
        @DrawableRes val backgroundRes: Int,
    ) {
        /** A given colour wins over the style's text colour. */
        fun textColorList(context: Context, color: Int?): ColorStateList =
            color?.let { ColorStateList.valueOf(it) } ?: context.getColorStateList(textColorRes)

        fun iconTintList(context: Context, color: Int?): ColorStateList = textColorList(context, color)
    }

    enum class CellStyle { BASE, BRANDED, TRANSLUCENT }

    data class CellConfig(val style: CellStyle = CellStyle.BASE, val uppercase: Boolean = false)

    open val baseResources = CellResources(
        R.color.cell_text_base, R.color.cell_text_base, R.color.solid_spinner_base,
        Pagination.PaginationStyle.BASE, Separator.SeparatorStyle.BASE, 0, 0,
    )
    open val brandedResources = CellResources(
        R.color.cell_text_branded, R.color.cell_text_branded, R.color.solid_spinner_branded,
        Pagination.PaginationStyle.BRANDED, Separator.SeparatorStyle.BRANDED, 0, 0,
    )
    open val translucentResources = CellResources(
        R.color.cell_text_translucent, R.color.cell_text_translucent, R.color.solid_spinner_translucent,
        Pagination.PaginationStyle.TRANSLUCENT, Separator.SeparatorStyle.TRANSLUCENT, 0, 0,
    )

    abstract val titleStyle: Text.TextStyle
    abstract val titleUppercaseStyle: Text.TextStyle
    /** In dp. */
    abstract val titleTopMargin: Int
    /** In dp. */
    abstract val textBottomSpaceHeight: Int

    var config: CellConfig = CellConfig()
        private set

    val cellResources: CellResources
        get() = when (config.style) {
            CellStyle.BASE -> baseResources
            CellStyle.BRANDED -> brandedResources
            CellStyle.TRANSLUCENT -> translucentResources
        }

    lateinit var titleView: Text
        private set
    lateinit var textBottomBarrier: Barrier
        private set

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var textAlign: Text.TextAlign = Text.TextAlign.START
        set(value) {
            field = value
            applyTextAlign(value)
        }

    private var bottomSpace: Space? = null

    /** Whether the space below the text is kept (MembershipDetailsView hides it under a description). */
    var showSpacer: Boolean
        get() = bottomSpace?.visibility != View.GONE
        set(value) {
            bottomSpace?.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setTitleMovementMethod(method: MovementMethod) {
        titleView.movementMethod = method
    }

    /** Adds the title, the barrier below the text and the bottom space. */
    protected fun setUpCellViews() {
        titleView = Text(context, null).apply {
            id = titleId
            isEnabled = this@BaseCell.isEnabled
        }
        val margin = getDimensionPixelSize(alignmentDimen(textAlign), this)
        addView(titleView, LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            setMargins(margin, context.dpToPx(titleTopMargin), margin, 0)
        })
        textBottomBarrier = Barrier(context).apply {
            id = textBarrierId
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(titleId)
        }
        addView(textBottomBarrier)
        // ConstraintSet.clone (the cells' detail, icon and accessory setters) needs an id on every child
        bottomSpace = Space(context).apply { id = View.generateViewId() }
        addView(bottomSpace, LayoutParams(LayoutParams.MATCH_CONSTRAINT, context.dpToPx(textBottomSpaceHeight)).apply {
            startToStart = LayoutParams.PARENT_ID
            topToBottom = textBarrierId
            bottomToBottom = LayoutParams.PARENT_ID
        })
    }

    /** Styles the title once the subclass has read its attributes. */
    protected fun setUpTextViews() {
        titleView.textAlign = textAlign
        applyConfig(config)
    }

    /** Reads the enabled state and the title from the cell's attributes. */
    protected fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, StyleableAttrs3.ATTRS_GROUP_TWO, defStyleAttr, 0).run {
            isEnabled = getBoolean(0, isEnabled)
            if (hasValue(12)) {
                title = getText(12)
            }
            recycle()
        }
    }

    /** 0 keeps the text on one line, any other mode lets it wrap. */
    protected fun applyTextStyle(view: Text, mode: Int) {
        view.maxLines = if (mode == 0) 1 else Int.MAX_VALUE
    }

    /** Takes the config's resources: title style and colour, and the background for the clickable state. */
    open fun applyConfig(config: CellConfig) {
        this.config = config
        titleView.style = if (config.uppercase) titleUppercaseStyle else titleStyle
        titleView.setTextColor(cellResources.textColorList(context, null))
        val background = if (isClickable) cellResources.clickableBackgroundRes else cellResources.backgroundRes
        if (background != 0) setBackgroundResource(background) else setBackground(null)
    }

    /** Moves the title to the alignment's side margins. */
    open fun applyTextAlign(textAlign: Text.TextAlign) {
        titleView.textAlign = textAlign
        val margin = getDimensionPixelSize(alignmentDimen(textAlign), this)
        (titleView.layoutParams as LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
        titleView.requestLayout()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (::titleView.isInitialized) applyConfig(config)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (::titleView.isInitialized) titleView.isEnabled = enabled
    }

    companion object {
        @JvmField
        val titleId = View.generateViewId()

        @JvmField
        val textBarrierId = View.generateViewId()

        @DimenRes
        @JvmStatic
        fun alignmentDimen(textAlign: Text.TextAlign): Int = when (textAlign) {
            Text.TextAlign.START -> R.dimen.uilib2_cell_text_margin
            Text.TextAlign.CENTER -> R.dimen.uilib2_cell_text_margin_centered
        }
    }
}
