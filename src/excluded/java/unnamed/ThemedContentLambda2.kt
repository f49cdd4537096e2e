/*
 * A composable lambda that reads the content style from LocalTypography and provides it around a
 * remembered lambda built from content, params and enabled.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Provides the typography's text style to the wrapped content.
 */
class ThemedContentLambda2(
    val content: (Composer, Int) -> Unit,
    val params: ComposableContent,
    val enabled: Boolean
): (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped instead of being recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textStyle = composer.consume(LocalTypography).contentStyle
            TextStyleProvider.provideTextStyle(
                textStyle,
                ComposableLambdas.rememberLambda(225114541, ComposableLambdaHolder(content, params, enabled), composer),
                composer,
                48
            )
        }
    }
}
