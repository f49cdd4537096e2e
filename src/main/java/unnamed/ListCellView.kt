/*
 * Abstract list row built on a GridLayout with three rows and six columns. The constructor
 * inflates a shared cell layout into itself and looks up its parts. It then applies the
 * ListCellView styled attributes to the dividers, the leading and trailing stubs, the title,
 * subtitle and chevron, and the text area, and recycles the TypedArray. The public setters later
 * change those same views, and the margin setters do nothing when the value already matches.
 * setEnabled fades all direct children unless the dimWhenDisabled attribute turned that off.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

abstract class ListCellView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : GridLayout(context, attrs, defStyle), Cell, ViewComponent {
    /**
     * Read from attribute index 1, default true; setEnabled returns early when it is false.
     */
    private var dimWhenDisabled: Boolean = true
    private val topDivider: View
    private val bottomDivider: View
    private val minimumHeightSpacer: View
    private val subtitleView: WheelyTextView
    val titleViewStub: ViewStub
    private val chevron: View
    val textContent: LinearLayout
    private val contentStartMargin: View
    private val contentEndMargin: View
    private val trailingContent: ViewStub

    var dividerColor: Int
        @ColorInt
        get() = 0
        set(@ColorInt color) {
            // Writes go to both dividers' backgrounds, so they always share one color.
            topDivider.setBackgroundColor(color)
            bottomDivider.setBackgroundColor(color)
        }

    init {
        // The grid is sized before the cell layout is inflated into it.
        setRowCount(3)
        setColumnCount(6)

        inflateInto(R.layout.view_cell)

        topDivider = findViewById(R.id.cell_top_divider)
        bottomDivider = findViewById(R.id.cell_bottom_divider)
        minimumHeightSpacer = findViewById(R.id.cell_minimum_cell_height)

        subtitleView = findViewById(R.id.cell_subtitle)
        titleViewStub = findViewById(R.id.cell_title)
        val trailingAndChevronLayout = findViewById<LinearLayout>(R.id.trailing_and_chevron_parent)

        chevron = findViewById(R.id.cell_chevron)
        textContent = findViewById(R.id.cell_text_content)

        contentStartMargin = findViewById(R.id.cell_content_marginStart)
        contentEndMargin = findViewById(R.id.cell_content_marginEnd)

        // Attributes are read by index into R.styleable.ListCellView, so every index must match that
        // array's order.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ListCellView, defStyle, 0)

        // Index 5 holds the start margin and index 4 the end margin; both become spacer widths,
        // not real margins.
        setContentStartMargin(ta.getDimensionPixelOffset(5, 0))
        setContentEndMargin(ta.getDimensionPixelOffset(4, 0))

        setTopDividerVisible(ta.getBoolean(27, true))
        setBottomDividerVisible(ta.getBoolean(0, true))
        dividerColor = ta.getColor(6, Color.BLACK)
        setDividersMargins(
            startMargin = ta.getDimensionPixelOffset(9, 0),
            endMargin = ta.getDimensionPixelOffset(8, 0)
        )

        // Both dividers share one height, which defaults to 1px when the attribute is absent.
        val dividerHeight = ta.getDimensionPixelSize(7, 1)
        bottomDivider.layoutParams.height = dividerHeight
        topDivider.layoutParams.height = dividerHeight

        val minimumCellHeight = ta.getDimensionPixelSize(18, 0)
        minimumHeightSpacer.layoutParams.height = minimumCellHeight

        val icon: ViewStub = findViewById(R.id.cell_leading_content)
        val contentWidth = ta.getDimensionPixelOffset(16, 0)
        val contentHeight = ta.getDimensionPixelOffset(11, 0)
        // The leading stub is resized only when at least one dimension is given; otherwise it
        // keeps the size set in the layout.
        if (contentWidth > 0 || contentHeight > 0) {
            icon.setSize(width = contentWidth, height = contentHeight)
        }
        icon.setMargins2(
            start = ta.getDimensionPixelOffset(14, 0),
            top = ta.getDimensionPixelOffset(15, 0),
            end = ta.getDimensionPixelOffset(13, 0),
            bottom = ta.getDimensionPixelOffset(12, 0)
        )
        val icLeadingContentRef = ta.getResourceId(17, 0)
        // A resource id of 0 means no layout was supplied, so the stub stays uninflated.
        if (icLeadingContentRef != 0) {
            icon.inflateStub(icLeadingContentRef)
        }
        val leadingContentCenterVertical = ta.getBoolean(10, true)
        (icon.layoutParams as GridLayout.LayoutParams).setGravity(
            if (leadingContentCenterVertical) (Gravity.CENTER_VERTICAL) else (Gravity.TOP)
        )

        // 0 means wrap_content and 1 means match_parent; any other value makes error() throw
        // IllegalStateException during construction.
        titleViewStub.layoutParams.width = when (ta.getInteger(26, 0)) {
            0 -> LayoutParams.WRAP_CONTENT
            1 -> LayoutParams.MATCH_PARENT
            else -> error("Wrong width param")
        }

        setSubtitle(ta.getText(19))

        val maxLines = ta.getInt(22, 0)
        // 0 keeps the TextView default, 1 also switches to single-line mode, and any other value
        // such as 3 caps the line count at that number.
        when (maxLines) {
            0 -> Unit
            1 -> {
                subtitleView.isSingleLine = true
                subtitleView.maxLines = 1
            }

            else -> subtitleView.maxLines = maxLines
        }

        val ellipsize = ta.getInt(21, 0)
        // Values 0 to 4 map to no ellipsis, START, MIDDLE, END and MARQUEE; anything else throws.
        subtitleView.ellipsize = when (ellipsize) {
            0 -> null
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> error("Unknown cell_subtitleText_ellipsize value")
        }
        if (ta.getBoolean(23, false)) {
            (subtitleView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }
        // Falls back to the secondary text color resource when no color attribute is set.
        subtitleView.setTextColor(ta.getColor(20, context.getColorFromRes(R.color.base_text_secondary)))

        val textContentVerticalMargin = ta.getDimensionPixelOffset(25, 0)
        // One offset is applied as both the top and the bottom margin of the text area.
        textContent.setMargins2(top = textContentVerticalMargin, bottom = textContentVerticalMargin)

        textContent.minimumHeight = ta.getDimensionPixelSize(24, 0)

        setChevronVisible(ta.getBoolean(2, false))
        val chevronMarginStart = ta.getDimensionPixelOffset(3, 0)
        // The current end margin, or 0 when the params carry no margins, is passed back together
        // with the new start margin.
        chevron.setMargins2(
            start = chevronMarginStart,
            end = (chevron.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        )
        trailingContent = findViewById(R.id.cell_trailing_content)
        // The trailing stub follows the leading stub's rules, using indices 33 and 28 for width
        // and height and 31, 32, 30, 29 for its margins.
        val trailingContentWidth = ta.getDimensionPixelOffset(33, 0)
        val trailingContentHeight = ta.getDimensionPixelOffset(28, 0)
        if (trailingContentWidth > 0 || trailingContentHeight > 0) {
            trailingContent.setSize(width = trailingContentWidth, height = trailingContentHeight)
        }
        trailingContent.setMargins2(
            start = ta.getDimensionPixelOffset(31, 0),
            top = ta.getDimensionPixelOffset(32, 0),
            end = ta.getDimensionPixelOffset(30, 0),
            bottom = ta.getDimensionPixelOffset(29, 0)
        )
        val trailingContentRef = ta.getResourceId(36, 0)
        if (trailingContentRef != 0) {
            trailingContent.inflateStub(trailingContentRef)
        }
        // 0 centers the trailing and chevron group vertically and 1 pins it to the top; other
        // values throw.
        val trailingAndChevronLayoutGravity = when (ta.getInt(34, 0)) {
            0 -> Gravity.CENTER_VERTICAL
            1 -> Gravity.TOP
            else -> error("Unknown cell_trailing_and_chevron_layout_gravity value")
        }
        val trailingAndChevronMarginTop = ta.getDimensionPixelOffset(35, 0)

        (trailingAndChevronLayout.layoutParams as GridLayout.LayoutParams).setGravity(trailingAndChevronLayoutGravity)
        trailingAndChevronLayout.setMargins2(top = trailingAndChevronMarginTop)

        dimWhenDisabled = ta.getBoolean(1, true)

        // Must follow the last read, since a recycled TypedArray throws when it is accessed.
        ta.recycle()
    }

    /**
     * Only the top divider's left and right margins are compared, which holds because this method
     * always gives both dividers the same values; for example, calling with 16 and 0 while they
     * are already 16 and 0 changes nothing.
     */
    fun setDividersMargins(startMargin: Int, endMargin: Int) {
        val params = topDivider.layoutParams as ViewGroup.MarginLayoutParams
        if (params.leftMargin != startMargin ||
            params.rightMargin != endMargin
        ) {
            topDivider.setMargins2(start = startMargin, end = endMargin)
            bottomDivider.setMargins2(start = startMargin, end = endMargin)
        }
    }

    /**
     * Keeps the end margin by reading it back from the top divider.
     */
    fun setDividersStartMargin(startMargin: Int) =
        setDividersMargins(
            startMargin = startMargin,
            endMargin = (topDivider.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        )

    fun setDividersEndMargin(endMargin: Int) =
        setDividersMargins(
            startMargin = (topDivider.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
            endMargin = endMargin
        )

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!dimWhenDisabled) return

        // Disabled children drop to 38% alpha, and enabling sets them back to exactly 1,
        // overwriting any alpha set on a child elsewhere.
        val alpha = if (enabled) {
            1f
        } else {
            .38f
        }
        for (i in 0 until childCount) {
            getChildAt(i).alpha = alpha
        }
    }

    fun setTopDividerVisible(visible: Boolean) {
        // INVISIBLE keeps the divider's space, so hiding it does not change the row height,
        // whereas the chevron uses GONE and frees its space.
        topDivider.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setBottomDividerVisible(visible: Boolean) {
        bottomDivider.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setChevronVisible(visible: Boolean) {
        chevron.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The margin is a spacer view's width with zero height, and it is resized only when the width
     * changes.
     */
    fun setContentStartMargin(@Px marginStart: Int) {
        if (contentStartMargin.layoutParams.width != marginStart) {
            contentStartMargin.setSize(width = marginStart, height = 0)
        }
    }

    fun setContentEndMargin(@Px marginStart: Int) {
        if (contentEndMargin.layoutParams.width != marginStart) {
            contentEndMargin.setSize(width = marginStart, height = 0)
        }
    }

    fun setSubTitleTextColor(@AttrRes color: Int) = subtitleView.setTextColor(getColorFromAttr(color, this))

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // The text is set even when it is hidden; null or blank text hides the subtitle row.
        subtitleView.visibility = if (subtitle != null && !subtitle.isBlankText()) VISIBLE else GONE
    }

    /**
     * A TextView stores null text as an empty string, so this returns empty rather than null after
     * setSubtitle(null).
     */
    fun getSubtitle(): CharSequence? = subtitleView.text

    fun setTrailingContentVisibility(visible: Boolean) {
        trailingContent.visibility = if (visible) VISIBLE else GONE
    }
}
