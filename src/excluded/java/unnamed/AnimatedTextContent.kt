/*
 * Shows the given text as a Compose Text in the base body style, using the color set's text color.
 * The text is upper-cased first only when the transform is Uppercase.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedTextContent(private val transform: TextTransform?, private val text: TextSpec, private val config: ColorSet, ) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    public override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, int: Int) {
        val transformedText: TextSpec = if (transform == TextTransform.Uppercase) text.uppercased() else text
        Text(
                text = transformedText,
                style = TextStyles.Base.body.copy(
                        color = config.textColor
                )
        )
    }
}
