/*
 * Renders content inside StyledContent, passing the start color plus a style value computed from
 * startValue, endValue and fraction, optionally rebuilt with the end color.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemedContentLambda(
    val startValue: QK2,
    val endValue: QK2,
    val fraction: Float,
    val startColorState: ColorAnimations.Entry,
    val content: KE0<Composer, Int, HT2>,
    val useEndColor: Boolean,
    val endColorState: ColorAnimations.Entry
) : c91<HT2>(2), KE0<Composer, Int, HT2> {
    override
    fun invoke(composer: Composer, changed: Int): HT2 {
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped and nothing is rendered.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val interpolatedState  = n10.t(startValue, endValue, fraction)
            // With useEndColor off, the computed value is used as is.
            val colorAnimatedState = if (useEndColor) {
                QK2.C(interpolatedState, (endColorState.color.value as MO).C, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
            } else {
                interpolatedState
            }

            // The start color goes in as its own argument, separate from the style value.
            StyledContent.render((startColorState.color.value as MO).C, colorAnimatedState, content, composer, 0)
        }
        return HT2.C
    }


}
