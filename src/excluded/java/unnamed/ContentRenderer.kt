/*
 * Stores every argument of one SliderContent call so that the call can be made again as a Composer
 * lambda, with the stored values and a new composer.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentRenderer(
    val animationState: Animatable<Float, AnimationVector1D>,
    val scope: ContentScope,
    val onFinished: () -> Unit,
    val onValueChange: (Float) -> Unit,
    val modifier: androidx.compose.ui.Modifier,
    val state: SliderState,
    val strokeWidth: Float,
    val colors: SliderColors,
    val activeTrackColor: Long,
    val inactiveTrackColor: Long,
    val tickAlpha: Float,
    val thumbContent: Function2<Composer, Int, Unit>,
    val trackContent: Function2<Composer, Int, WindowInsets>,
    val content: ComposableContent,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed value passed in here is not used. Instead, changedFlags with its lowest bit set
     * by or 1, and defaultFlags, are each passed through CommonUtils2.updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SliderContent(
            animationState,
            scope,
            onFinished,
            onValueChange,
            modifier,
            state,
            strokeWidth,
            colors,
            activeTrackColor,
            inactiveTrackColor,
            tickAlpha,
            thumbContent,
            trackContent,
            content,
            composer,
            CommonUtils2.updateChangedFlags(changedFlags or 1),
            CommonUtils2.updateChangedFlags(defaultFlags),
        )
    }
}
