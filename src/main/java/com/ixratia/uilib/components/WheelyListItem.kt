package com.ixratia.uilib.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ixratia.wheely.R
import unnamed.ColorStateListLoader
import unnamed.inflateInto
import unnamed.inflateStub
import unnamed.StyleableAttrs
import unnamed.ViewExtensions2

typealias VoidBlockFun = () -> Unit

/**
 * A list item is a text container with a title, an optional subtitle, dividers, a chevron
 * and stubs for leading and trailing content.
 */
@SuppressLint("CustomViewStyleable")
class WheelyListItem(context: Context, attrs: AttributeSet?) :
    GridLayout(context, attrs, R.attr.wheelyListItemStyle) {

    /** @ignore */
    private val topDivider: View
    /** @ignore */
    private val bottomDivider: View
    /** @ignore */
    private val chevron: View
    /** @ignore */
    private val contentStartMargin: View
    /** @ignore */
    private val contentEndMargin: View
    /** @ignore */
    private val textContent: View

    /**
     * Manage type property of the list item.
     * @ignore */
    private val type: SizeSpec

    /** @ignore */
    lateinit var titleView: TextView

    /** @ignore */
    private lateinit var subtitleView: TextView

    /**
     * Stub for the trailing content of the list item.
     * It is inflated with the layout given in the styled attributes, if one is set.
     */
    lateinit var trailingContentStub: ViewStub

    /**
     * Stub for the leading content of the list item.
     * It is inflated with the layout given in the styled attributes, if one is set.
     */
    lateinit var leadingContentStub: ViewStub

    /**
     * The title of the list item.
     *
     * A non-null title is also stored as the view name tag.
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            if (value != null)
                // A null title leaves the previous view name tag in place.
                setTag(R.id.view_name, value)
        }

    /**
     * Sets the text color of the title.
     */
    fun setTitleTextColor(@ColorInt colorInt: Int) {
        titleView.setTextColor(colorInt)
    }

    /**
     * The subtitle of the list item.
     *
     * The view name tag is set to the title, or to the subtitle when the title is null.
     */
    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            // The tag follows the title whenever it is non-null, so the subtitle only names the
            // view when there is no title.
            setTag(R.id.view_name, title ?: value)
        }

    /**
     * Sets the [subtitle] and shows it only when the text is not null or blank.
     */
    fun setAutoVisibleSubtitle(text: CharSequence?) {
        subtitle = text
        subtitleIsVisible = !(text == null || text.isBlank())
    }

    var subtitleIsVisible: Boolean
        get() = subtitleView.visibility == View.VISIBLE
        set(visible) {
            // Margins are recomputed only when a Small item's subtitle is hidden; showing it again
            // keeps the margin computed before.
            subtitleView.visibility = if (visible) View.VISIBLE else View.GONE

            // update text content view margins
            if (type == SizeSpec.Small && subtitleView.visibility != View.VISIBLE)
                updateTextContentMargins()
        }

    /**
     * Bottom divider is visible if and only if its layout view is visible.
     */
    var bottomDividerIsVisible: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(bottomDividerVisible) {
            // INVISIBLE keeps the divider's space, so toggling it does not shift the content.
            bottomDivider.visibility =
                if (bottomDividerVisible) View.VISIBLE else View.INVISIBLE
        }

    /**
     * Top divider is visible if and only if its layout view is visible.
     */
    var topDividerIsVisible: Boolean
        get() = topDivider.visibility == View.VISIBLE
        set(topDividerVisible) {
            topDivider.visibility =
                if (topDividerVisible) View.VISIBLE else View.INVISIBLE
        }

    /** @ignore */
    init {
        // The layout must be inflated into this view before any findViewById below, or those
        // lookups fail.
        inflateInto(this, R.layout.wheely_list_item)

        topDivider     = findViewById(R.id.list_item_top_divider)
        bottomDivider  = findViewById(R.id.list_item_bottom_divider)
        chevron        = findViewById(R.id.list_item_chevron)
        contentStartMargin    = findViewById(R.id.list_item_content_marginStart)
        contentEndMargin = findViewById(R.id.list_item_content_marginEnd)
        textContent    = findViewById(R.id.list_item_text_content)

        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.wheelyListItem,
            R.attr.wheelyListItemStyle,
            0
        )

        // set margin to view using attribute value
        setContentStartMargin(a.getDimension(3, 0f).toInt())
        setContentEndMargin(a.getDimension(2, 0f).toInt())

        // manage type value
        type = when (a.getInt(30, 0)) {
            0 -> SizeSpec.Big
            1 -> SizeSpec.Medium
            2 -> SizeSpec.Small
            else -> error("Unknown type attribute Id")
        }

        // manage title value
        val titleStubLayoutId =
            when (a.getInt(22, -1)) {
                // The title style has a default of -1, which throws, so every list item must set
                // it in XML or through the theme style.
                0 -> R.layout.wheely_list_item_title_htitle1
                1 -> R.layout.wheely_list_item_title_title1
                2 -> R.layout.wheely_list_item_title_htitle3
                3 -> R.layout.wheely_list_item_title_title3
                4 -> R.layout.wheely_list_item_title_body
                5 -> R.layout.wheely_list_item_title_hbody
                6 -> R.layout.wheely_list_item_title_editable_title1
                7 -> R.layout.wheely_list_item_title_editable_title3
                else -> error("Unknown title style attribute Id")
            }
        // The inflated title takes over the stub's id, so a later lookup of that id finds the
        // TextView.
        titleView =
            (inflateStub(
                findViewById<ViewStub>(R.id.list_item_title),
                titleStubLayoutId
            ) as TextView)
                .apply { id = R.id.list_item_title }

        val titleColor = a.getColor(
            20,
            ViewExtensions2.colorOf(R.color.base_text_primary, this)
        )
        // The color is applied first so that link text, when links are enabled, uses the same
        // color as the title.
        setTitleTextColor(titleColor)
        if (a.getBoolean(19, false)) {
            titleView.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
            titleView.setLinkTextColor(titleColor)
        }
        // The title is assigned before the subtitle because the subtitle setter reads it to pick
        // the view name tag.
        title = a.getText(23)
        // Zero or a negative value keeps the layout's own line settings. A value of 1 also makes
        // the title single-line, and longer text ends with an ellipsis.
        a.getInt(21, 0).let { maxTitleLines ->
            if (maxTitleLines > 0) {
                titleView.apply {
                    isSingleLine = maxTitleLines == 1
                    maxLines = maxTitleLines
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        // manage subtitle value
        val subtitleStubLayoutId =
            when (a.getInt(16, -1)) {
                // The subtitle style has no default either; leaving it unset throws.
                0 -> R.layout.wheely_list_item_subtitle_body
                1 -> R.layout.wheely_list_item_subtitle_subhead
                2 -> R.layout.wheely_list_item_subtitle_footnote
                else -> error("Unknown subtitle style attribute Id")
            }
        subtitleView =
            (inflateStub(
                findViewById<ViewStub>(R.id.list_item_subtitle),
                subtitleStubLayoutId
            ) as TextView)

        val subtitleText = a.getText(17)
        subtitle = subtitleText
        val hasSubtitle = !subtitleText.isNullOrBlank()
        // An explicit visibility attribute wins; otherwise the subtitle is shown only when its
        // text is not null or blank.
        subtitleView.visibility = if (a.getBoolean(14, hasSubtitle)) View.VISIBLE else View.GONE
        a.getInt(15, 0).let { maxSubtitleLines ->
            if (maxSubtitleLines > 0) {
                subtitleView.apply {
                    maxLines = maxSubtitleLines
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        // Centering casts to LinearLayout params, so the title and subtitle must stay inside a
        // LinearLayout in the item layout.
        val hasCenteringText = a.getBoolean(18, false)
        if (hasCenteringText) {
            (titleView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            (subtitleView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }

        // update content margins and the title bottom margin
        updateTextContentMargins()
        // The text content margins above depend on subtitle visibility, so they are computed only
        // after visibility is set. The title's bottom margin is type.spacing converted from dp.
        val titlePaddingPx = ViewExtensions2.dpToPx(this, type.spacing)
        (titleView.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(/* left = */ 0, /* top = */ 0, /* right = */ 0, /* bottom = */ titlePaddingPx)
            titleView.layoutParams = this
        }

        // manage list item dividers visibility and color
        topDividerIsVisible = a.getBoolean(24, true)
        // Both dividers are visible by default; hiding uses INVISIBLE, so the row height does not
        // change.
        bottomDividerIsVisible = a.getBoolean(0, true)
        val dividerColor = a.getColor(
            4,
            ColorStateListLoader.loadColor(context, R.color.base_border_default)
        )
        topDivider.setBackgroundColor(dividerColor)
        bottomDivider.setBackgroundColor(dividerColor)

        // manage dividers margins
        val startMarginPx = a.getDimension(6, 0f).toInt()
        // Divider margins are horizontal only; their top and bottom margins are reset to 0.
        val endMarginPx = a.getDimension(5, 0f).toInt()
        setViewMargins(
            view = topDivider,
            left = startMarginPx,
            right = endMarginPx
        )
        setViewMargins(
            view = bottomDivider,
            left = startMarginPx,
            right = endMarginPx
        )
        invalidate()

        // manage chevron visibility
        chevron.visibility = if (a.getBoolean(1, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // manage leading content view
        val leadingContentStub = findViewById<View>(R.id.list_item_leading_content) as ViewStub

        // Both dimensions are written together, so setting only the width makes the height 0, and
        // the reverse.
        val leadingContentWidthPx = a.getDimension(12, 0f).toInt()
        val leadingContentHeightPx = a.getDimension(7, 0f).toInt()
        if (leadingContentWidthPx > 0 || leadingContentHeightPx > 0) {
            setViewSize(
                view = leadingContentStub,
                width = leadingContentWidthPx,
                height = leadingContentHeightPx
            )
        }

        // ViewStub hands its layout params to the inflated view, so size and margins must be
        // applied before inflation.
        leadingContentStub.applyStubMargins(
            stubArray = a,
            startStyleRes = 10,
            topStyleRes = 11,
            endStyleRes = 9,
            bottomStyleRes = 8,
        )

        // A resource id of 0 leaves the stub uninflated, so callers can still inflate it through
        // leadingContentStub.
        a.getResourceId(13, 0).let { layoutId ->
            if (layoutId != 0) {
                inflateStub(leadingContentStub, layoutId)
            }
        }
        this.leadingContentStub = leadingContentStub

        // manage trailing content view
        val trailingContentStub = findViewById<View>(R.id.list_item_trailing_content) as ViewStub

        trailingContentStub.applyStubMargins(
            stubArray = a,
            startStyleRes = 27,
            topStyleRes = 28,
            endStyleRes = 26,
            bottomStyleRes = 25,
        )

        a.getResourceId(29, 0).let { layoutId ->
            if (layoutId != 0) {
                inflateStub(trailingContentStub, layoutId)
            }
        }
        this.trailingContentStub = trailingContentStub

        // Recycled only after the last attribute read; the array cannot be used afterwards.
        a.recycle()
    }

    /**
     * The margin is the width of a spacer view with height 0, not a layout margin.
     */
    fun setContentStartMargin(contentStartMarginPx: Int) {
        setViewSize(contentStartMargin, contentStartMarginPx, height = 0)
        invalidate()
    }

    fun setContentEndMargin(contentEndMarginPx: Int) {
        setViewSize(contentEndMargin, contentEndMarginPx, height = 0)
        invalidate()
    }

    /**
     * Color applied to both the bottom and the top divider.
     * The getter always returns 0.
     */
    var dividerColor: Int
        @ColorInt get() = 0
        set(dividerColor) {
            topDivider.setBackgroundColor(dividerColor)
            bottomDivider.setBackgroundColor(dividerColor)
        }

    /**
     * Use it instead of findViewById() for get an input view of this list item.
     */
    val input get() = titleView as? EditText ?: error("WheelyListItem must be configured to be editor by attribute 'titleStyle'")

    /**
     * Updates the top and bottom margins of the text content from [type];
     * the bottom margin includes the inset when the subtitle is hidden.
     * @ignore
     */
    private fun updateTextContentMargins() {
        // While the subtitle is hidden, the bottom margin adds the inset; for example,
        // verticalOffset 8 and inset 4 give 12 dp.
        val spacingDp =
            if (subtitleView.visibility != View.VISIBLE) type.run { verticalOffset + inset }
            else type.verticalOffset

        // The top margin is the type's iconSize in dp, converted to px.
        val iconSizePadding = ViewExtensions2.dpToPx(this, type.iconSize)
        setViewMargins(
            view = textContent,
            top = iconSizePadding,
            bottom = ViewExtensions2.dpToPx(this, spacingDp)
        )
    }

    @Suppress("unused")
    companion object {
        /** @ignore */
        fun setViewSize(
            view: View,
            width: Int,
            height: Int
        ) = (view.layoutParams as GridLayout.LayoutParams).run {
            // The cast requires a direct child of a GridLayout. Reassigning layoutParams makes the
            // new size take effect.
            view.layoutParams = apply {
                this.width = width
                this.height = height
            }
        }

        /** @ignore */
        fun GridLayout.setViewMargins(
            view: View,
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0
        ) = (view.layoutParams as GridLayout.LayoutParams).run {
            // Only the given sides are set; every side left out is reset to 0, not kept.
            view.layoutParams = apply { setMargins(left, top, right, bottom) }
        }

        /** @ignore */
        fun ViewStub.applyStubMargins(
            stubArray: TypedArray,
            startStyleRes: Int,
            topStyleRes: Int,
            endStyleRes: Int,
            bottomStyleRes: Int
        ) {
            val startMarginPx = stubArray.getDimension(startStyleRes, 0f).toInt()
            val topMarginPx = stubArray.getDimension(topStyleRes, 0f).toInt()
            val endMarginPx = stubArray.getDimension(endStyleRes, 0f).toInt()
            val bottomMarginPx = stubArray.getDimension(bottomStyleRes, 0f).toInt()

            // When all four are zero or negative, the margins from the layout XML are kept
            // unchanged.
            if (startMarginPx > 0 || topMarginPx > 0 || endMarginPx > 0 || bottomMarginPx > 0)
                (layoutParams as GridLayout.LayoutParams).run {
                    setMargins(startMarginPx, topMarginPx, endMarginPx, bottomMarginPx)
                    this@applyStubMargins.layoutParams = this
                }
        }
    }
}
