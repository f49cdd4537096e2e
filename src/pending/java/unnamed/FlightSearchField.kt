/*
 * Clickable Material 3 Surface for a flight search field that takes its shadow elevation from a
 * remembered controller seeded with four elevation values. Two launched effects, keyed on the
 * elevation and on the interaction source, run animation lambdas against that controller. The
 * caller's content is wrapped in ContentProvider with the content color and label style.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private val enterAnimation =
    fadeInTransition(tweenSpec(100, easing = PaletteColors.primary)) +
        expandTransition(tweenSpec(500, easing = PaletteColors.crimson), HorizontalAlignment.Start)

private val exitAnimation =
    fadeOutTransition(TimedAnimationSpec(200, 100, PaletteColors.primary)) +
        shrinkTransition(tweenSpec(500, easing = PaletteColors.crimson), HorizontalAlignment.Start)


@Composable
fun Content(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: OutlineShape,
    backgroundColor: Long,
    contentColor: Long = contentColorFor(backgroundColor),
    elevation: ElevationSource = ElevationSource(Dimens.baseSpacing, Dimens.spacingAlias, Dimens.smallSpacing, Dimens.largeSpacing),
    interactionSource: PointerInputSource? = null,
    content: @Composable () -> Unit
)  {
    // A caller-less source is remembered so one instance survives recomposition and is shared by
    // the Surface and both effects.
    val interactionSource = interactionSource?: remember { ExtractorFactory.createCollector() }
    val contentModifier = modifier.appendSemantics(false) { setRole(0) }
    // Keyed on interactionSource: a new source discards this controller and reseeds it from the
    // current elevations.
    val remembered = remember(interactionSource) {
        SizeTrackingController(
            elevation.tonalElevation,
            elevation.shadowElevation,
            elevation.smallElevation,
            elevation.largeElevation
        )
    }
    // Restarts, cancelling the previous run, whenever elevation changes.
    LaunchedEffect(elevation) {
        AnimateElevationLambda(remembered, elevation).getOrInvoke(this)
    }
    val tonalElevation = elevation.tonalElevation
    // Shadow comes from the controller's state rather than from elevation directly.
    val shadowElevation = (remembered.sizeFlow.mediumSize.value as Dp).value
    LaunchedEffect(interactionSource) {
        BorderAnimateLambda(interactionSource, remembered).getOrInvoke(this)
    }
    // With border null, Surface draws no outline of its own.
    Surface(onClick = onClick,
        modifier = contentModifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = null,
        interactionSource = interactionSource) {

        val mergedStyle = ThemeColors.getColor(TypographyTokens.labelStyle)
        ContentProvider(
            contentColor,
            mergedStyle,
        ) {
            content()
        }
    }

}
