/*
 * Frame acting as a button with a title, an optional subtitle and a spinner, restyled by
 * setButtonStyle. The two helpers set the background, title colour and enabled state, then show
 * the text container and hide the spinner. PROGRESS instead disables the view and shows only the
 * spinner. Title and subtitle come from styled attributes first and from the properties later.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.ixratia.wheely.R
import unnamed.ViewInflater
import unnamed.VisibilityUtils

class PAAButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, R.attr.paaButtonStyle) {

    internal val titleView: TextView
    internal val subtitleView: TextView
    internal val textContainer: ViewGroup
    internal val spinner: View

    init {
        ViewInflater.inflate(this, R.layout.view_button)
        titleView = findViewById(R.id.button_title)
        subtitleView = findViewById(R.id.button_subtitle)
        textContainer = findViewById(R.id.button_text_container)
        spinner = findViewById(R.id.button_spinner)
        // The properties have no backing fields, so their setters work here before they are
        // declared. Index 1 is the title and 0 the subtitle.
        context.withStyledAttributes(attrs, R.styleable.PAAButton, R.attr.paaButtonStyle) {
            title = getText(1)
            subtitle = getText(0)
        }
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            // Visibility follows whether the value has non-blank text, so null, "" and "  " all
            // pass false to toVisibility.
            subtitleView.visibility = VisibilityUtils.toVisibility(!value.isNullOrBlank())
        }

    fun setButtonStyle(style: ButtonStyle) {
        when (style) {
            ButtonStyle.NORMAL -> applyNormalStyle(true)
            ButtonStyle.GREY -> applyGreyStyle(true)
            // Only the background is reset here, so the title keeps whatever colour the last style
            // gave it.
            ButtonStyle.PROGRESS -> {
                setBackgroundResource(R.drawable.bg_button)
                isEnabled = false
                textContainer.visibility = VisibilityUtils.toVisibility(false)
                spinner.visibility = VisibilityUtils.toVisibility(true)
            }
            // The disabled variants reuse the helpers with enabled false. Only the normal one
            // changes the title colour, to grey_400 instead of white.
            ButtonStyle.DISABLED_NORMAL -> applyNormalStyle(false)
            ButtonStyle.DISABLE_GREY -> applyGreyStyle(false)
        }
    }

    fun applyNormalStyle(enabled: Boolean) {
        setBackgroundResource(R.drawable.bg_button)
        titleView.setTextColor(
            VisibilityUtils.getColor(
                this,
                if (enabled) R.color.white else R.color.grey_400,
            ),
        )
        isEnabled = enabled
        textContainer.visibility = VisibilityUtils.toVisibility(true)
        spinner.visibility = VisibilityUtils.toVisibility(false)
    }

    fun applyGreyStyle(enabled: Boolean) {
        setBackgroundResource(R.drawable.bg_button_grey)
        titleView.setTextColor(context.getColor(R.color.black))
        isEnabled = enabled
        textContainer.visibility = VisibilityUtils.toVisibility(true)
        spinner.visibility = VisibilityUtils.toVisibility(false)
    }

    enum class ButtonStyle {
        NORMAL,
        GREY,
        DISABLED_NORMAL,
        DISABLE_GREY,
        PROGRESS,
    }
}
