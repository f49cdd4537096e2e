package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixratia.wheely.R

// Written from its callers (NewOnboardingViewHolder, OnboardingIntro): no file of the first commit holds it. The
// app's Compose design system, on material3's colour scheme; only what the callers read.
object AppTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = Colors(Backgrounds(ColorToken(MaterialTheme.colorScheme.background)))

    class ColorToken(val color: Color)

    class Backgrounds(val primary: ColorToken)

    class Colors(val background: Backgrounds)

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = Typography(MaterialTheme.typography.titleLarge)

    /** icon: the style of the glyphs drawn as text. */
    class Typography(val icon: TextStyle)
}

/** Where a text sits in its line. */
enum class LabelAlign { Center }

enum class ParagraphAlign { Center }

/** A label's letter case. */
enum class LabelCase { Uppercase }

/** A text's colour: Translucent is light text over a dark picture. */
enum class LabelTone { Translucent }

enum class ParagraphTone { Translucent }

/** Text sizes, from the smallest. */
enum class TextSize { XS, S }

/** The design system's texts. */
object AppText {
    @Composable
    fun Label(
        text: String,
        align: LabelAlign,
        case: LabelCase,
        tone: LabelTone,
        fillMaxWidth: Boolean,
        size: TextSize,
    ) {
        Text(
            text = when (case) {
                LabelCase.Uppercase -> text.uppercase()
            },
            modifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier,
            color = toneColor(tone),
            textAlign = textAlign(align),
            style = sizeStyle(size),
        )
    }

    @Composable
    fun Paragraph(text: String, align: ParagraphAlign, tone: ParagraphTone) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = toneColor(tone),
            textAlign = textAlign(align),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /** A paragraph of styled text; fixedSize keeps size's text size whatever the user's font scale. */
    @Composable
    fun AnnotatedParagraph(
        text: AnnotatedString,
        align: ParagraphAlign,
        tone: ParagraphTone,
        fixedSize: Boolean,
        size: TextSize,
    ) {
        val style = sizeStyle(size)
        val scale = LocalDensity.current.fontScale
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = toneColor(tone),
            textAlign = textAlign(align),
            style = if (fixedSize) style.copy(fontSize = style.fontSize / scale) else style,
        )
    }

    private fun textAlign(align: LabelAlign): TextAlign = when (align) {
        LabelAlign.Center -> TextAlign.Center
    }

    private fun textAlign(align: ParagraphAlign): TextAlign = when (align) {
        ParagraphAlign.Center -> TextAlign.Center
    }

    private fun toneColor(tone: LabelTone): Color = when (tone) {
        LabelTone.Translucent -> Color.White.copy(alpha = 0.7f)
    }

    private fun toneColor(tone: ParagraphTone): Color = when (tone) {
        ParagraphTone.Translucent -> Color.White.copy(alpha = 0.7f)
    }

    @Composable
    private fun sizeStyle(size: TextSize): TextStyle = when (size) {
        TextSize.XS -> MaterialTheme.typography.labelSmall
        TextSize.S -> MaterialTheme.typography.labelMedium
    }
}

/** What a top bar leads with: a page's top bar has a back button. */
enum class TopBarType { Page }

/** The colours of a top bar: Branded is drawn in the brand colour. */
enum class TopBarStyle { Branded }

/** The bar at the top of a screen: back button (for a page) and an optional title. */
@Composable
fun TopBar(
    type: TopBarType,
    style: TopBarStyle,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    val (background, content) = when (style) {
        TopBarStyle.Branded -> MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary
    }
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (type == TopBarType.Page) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.arrow_left_thin_m), contentDescription = null, tint = content)
            }
        }
        if (title != null) {
            Text(title, color = content, style = MaterialTheme.typography.titleMedium)
        }
    }
}
