/*
 * Composable lambda that shows the given text through ComposableHelper.Content, with every other
 * argument null, zero or false.
 */
package unnamed

import androidx.compose.runtime.Composer

class TextComposable2(private val text: String) : (WeightModifierFactory, Composer, Int) -> Unit {
    override fun invoke(scope: WeightModifierFactory, composer: Composer, flags: Int) {
        // When flags has bit 4 set and bit 0 clear (flags and 0x11 == 16) and composer.m() returns
        // true, it calls composer.q() and draws nothing.
        if (flags and 0x11 == 16 && composer.m()) {
            composer.q()
            return
        }
        ComposableHelper.Content(
            text = text,
            modifier = null,
            color = 0,
            fontSize = 0,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = 0,
            textDecoration = null,
            textAlign = null,
            lineHeight = 0,
            overflow = 0,
            softWrap = false,
            maxLines = 0,
            minLines = 0,
            onTextLayout = null,
            style = null,
            composer = composer,
            changed = 0,
            changed1 = 0
        )
    }

}
