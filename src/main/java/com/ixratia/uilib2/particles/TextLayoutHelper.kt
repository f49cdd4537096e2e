/*
 * Checks whether a text fits a Text view's line limit by laying it out off-screen with
 * StaticLayout, using the view's paint and alignment after its transformation method. Subclasses
 * supply transform. The limit is the view's maxLines, or, when that is -1, the number of whole
 * lines that fit the view's height.
 */
package com.ixratia.uilib2.particles

import android.text.Layout
import android.text.StaticLayout

internal abstract class TextLayoutHelper(private val textView: Text) {

    fun fitsMaxLines(workingText: CharSequence): Boolean {
        val linesCount = createLayout(workingText).lineCount

        return linesCount <= maxLinesNumber()
    }

    abstract fun transform(workingText: CharSequence): CharSequence

    private fun createLayout(workingText: CharSequence): StaticLayout {
        val transformedText = textView.transformationMethod
            ?.getTransformation(workingText, textView)
            ?: workingText

        // The width comes from measuredWidth minus horizontal padding, so results only hold once
        // the view has been measured.
        return StaticLayout.Builder
            .obtain(
                transformedText,
                0,
                workingText.length,
                textView.paint,
                textView.measuredWidth - textView.paddingLeft - textView.paddingRight)
            .setAlignment(
                when (textView.textAlign) {
                    Text.TextAlign.START -> Layout.Alignment.ALIGN_NORMAL
                    Text.TextAlign.CENTER -> Layout.Alignment.ALIGN_CENTER
                }
            ).apply {
                if (textView.maxLines != -1) {
                    this.setMaxLines(textView.maxLines)
                }
            }.build()
    }

    private fun maxLinesNumber(): Int {
        return if (textView.maxLines != -1) {
            textView.maxLines
        } else {
            // Laying out an empty string gives the bottom of one line. With 100px of height and
            // 30px per line, integer division gives 3 lines.
            val lineHeightWithPaddings = createLayout("").getLineBottom(0)
            val height = textView.height - textView.compoundPaddingTop - textView.compoundPaddingBottom

            (height / lineHeightWithPaddings)
                .takeIf { it > 0 }
                ?: 1 // A result below 1 counts as a single line
        }
    }
}
