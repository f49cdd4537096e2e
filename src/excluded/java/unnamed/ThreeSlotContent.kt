/*
 * Lays out a padded column of up to three optional slots followed by a body. The top slot gets
 * topColor through ContentColors.local alone. The center and bottom slots get their colors plus a
 * resolved dialog text style, and the body gets contentColor with the LabelLarge style.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
public fun ThreeSlotContent(
    topContent: (@Composable () -> Unit)?,
    centerContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    topColor: Color,
    centerColor: Color,
    bottomColor: Color,
    contentColor: Color,
    bodyContent: @Composable () -> Unit
) {
    Column(Modifier.padding(DialogLayout.contentPadding)) {
        // A null slot emits nothing, so only the slots given take space above the body, which is
        // always shown.
        if (topContent != null) {
            CompositionLocalProvider(ContentColors.local provides topColor) {
                topContent()
            }
        }
        if (centerContent != null) {
            ProvideColorAndTextStyle(centerColor, TextStyles.resolve(DialogTextTokens.centerText)) {
                centerContent()
            }
        }
        if (bottomContent != null) {
            ProvideColorAndTextStyle(bottomColor, TextStyles.resolve(DialogTextTokens.bottomText)) {
                bottomContent()
            }
        }
        // The body slot is aligned to the end of the column.
        Box(Modifier.align(Alignment.End)) {
            ProvideColorAndTextStyle(contentColor, TextStyles.resolve(TypographyKey.LabelLarge), bodyContent)
        }
    }
}
