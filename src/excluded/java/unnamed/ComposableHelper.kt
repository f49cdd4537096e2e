/*
 * Provides text styling through a composition local and a Text composable built on BasicText.
 * Content merges a style into the local for everything composed inside it, so nested calls stack.
 * Text takes its default style from that local and merges individually passed attributes over it.
 * It then resolves one color and passes it to BasicText as a ColorProducer.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object ComposableHelper {
    /**
     * Callers get DEFAULT_STYLE when no Content call encloses them.
     */
    val DEFAULT_PROVIDER = compositionLocalOf<TextStyle> { DEFAULT_STYLE }

    /**
     * Merging onto the current value means inner calls override only the fields they specify;
     * unspecified fields keep the outer style's values.
     */
    @Composable
    fun Content(textStyle: TextStyle, content: @Composable () -> Unit) =
        CompositionLocalProvider(
            DEFAULT_PROVIDER provides DEFAULT_PROVIDER.current.merge(textStyle),
            content = content
        )


    /**
     * The style default is read from DEFAULT_PROVIDER where Text is called, so it follows the
     * nearest enclosing Content.
     */
    @Suppress("DSL_SCOPE_VIOLATION")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = DEFAULT_PROVIDER.current
    ) {
        val contentColor = LocalContentColor.current
        // The ambient alpha is applied only in the fallback branch below; an explicit or style
        // color keeps its own alpha.
        val contentAlpha = LocalContentAlpha.current
        // An explicit color wins over the style's color, which wins over the ambient content color
        val textColor = when {
            color != Color.Unspecified -> color
            style.color != Color.Unspecified -> style.color
            else -> contentColor.copy(alpha = contentAlpha)
        }
        // Rebuilt only when the resolved color changes; BasicText's color producer overrides
        // whatever color the merged style carries.
        val overrideColorProducer = remember(textColor) { ColorProducer { textColor } }
        // Each parameter overrides the style only when specified; null or Unspecified values,
        // including a null textAlign mapped to Unspecified, leave the style's value in place.
        BasicText(
            text = text,
            modifier = modifier,
            style = style.merge(
                TextStyle(
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textAlign = textAlign ?: TextAlign.Unspecified,
                    lineHeight = lineHeight,
                    fontFamily = fontFamily,
                    textDecoration = textDecoration,
                    fontStyle = fontStyle,
                    letterSpacing = letterSpacing,
                )
            ),
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            color = overrideColorProducer
        )
    }
}
