package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Alpha overlay drawn for hover, focus and press interactions.
 *
 * @property configProvider provides the [RippleAlpha] values for each interaction type
 * @property bounded if true, the state layer is clipped to the size of the drawing area
 */
class StateLayer(
    private val configProvider: () -> RippleAlpha,
    private val bounded: Boolean,
) {
    // Animatable controlling the alpha of the state layer, animated on interaction change
    private val alpha = Animatable(0f)

    // Active interactions, the most recent one last
    private val interactions = mutableListOf<Interaction>()
    /**
     * Last interaction an animation was started for. It is compared with the list's tail so an
     * unchanged top interaction starts no new animation.
     */
    private var currentInteraction: Interaction? = null

    /**
     * This will react to changes in the passed in [interaction] and animate the alpha towards
     * the state of the most recent active interaction.
     */
    fun handleInteraction(
        interaction: Interaction,
        scope: CoroutineScope
    ) {
        // Start events append and end events remove their matching start, so the list holds only
        // interactions still in progress. Other interaction types return here and leave the state
        // untouched.
        when (interaction) {
            is HoverInteraction.Enter -> {
                interactions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                interactions.remove(interaction.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
            }
            is PressInteraction.Press -> {
                interactions.add(interaction)
            }
            is PressInteraction.Release -> {
                interactions.remove(interaction.press)
            }
            is PressInteraction.Cancel -> {
                interactions.remove(interaction.press)
            }
            else -> return
        }
        // Null when nothing is active anymore, which takes the fade-out branch below.
        val newInteraction = interactions.lastOrNull()

        // A hover ending while a press is still held leaves the press on top, so the alpha keeps
        // its current animation.
        if (currentInteraction != newInteraction) {
            // Calculate the target alpha and the animation for the state layer - if there is a
            // new interaction, we will fade to that state, and if there is no new interaction,
            // we will fade out.
            if (newInteraction != null) {
                val config = configProvider()
                val targetAlpha = when (newInteraction) {
                    is HoverInteraction.Enter -> config.hoveredAlpha
                    is FocusInteraction.Focus -> config.focusedAlpha
                    is PressInteraction.Press -> config.pressedAlpha
                    else -> 0f
                }
                // Focus and press fade in over 45 ms. Hover and anything else use the shared scale
                // spec.
                val animDuration = when (newInteraction) {
                    is HoverInteraction.Enter -> ScaleStateHolder.scaleSpec
                    is FocusInteraction.Focus,
                    is PressInteraction.Press -> TweenSpec<Float>(
                        durationMillis = 45,
                        easing = RippleTokens.StateLayerEasing
                    )
                    else -> ScaleStateHolder.scaleSpec
                }
                // Each call starts a new animateTo on the same Animatable, which cancels the
                // animation already running.
                scope.launch {
                    alpha.animateTo(targetAlpha, animationSpec = animDuration)
                }
            } else {
                // Fade-out speed depends on what just ended: a press fades over 150 ms, anything
                // else uses the scale spec.
                val animDuration = when (currentInteraction) {
                    is PressInteraction.Press -> TweenSpec<Float>(
                        durationMillis = 150,
                        easing = RippleTokens.StateLayerEasing
                    )
                    else -> ScaleStateHolder.scaleSpec
                }
                scope.launch {
                    alpha.animateTo(0f, animationSpec = animDuration)
                }
            }
            currentInteraction = newInteraction
        }
    }

    /**
     * Draws the state layer as a circle of the given [radius].
     *
     * @param radius the radius of the drawn circle
     * @param color the color used to draw the state layer; its alpha is replaced by the
     * animated alpha.
     */
    fun draw(scope: MapDrawScope, radius: Float, color: Long) {
        // Read once so the visibility check and the drawn colour use the same value.
        val targetAlpha = alpha.value
        // Only draw the state layer if it is visible
        if (targetAlpha > 0f) {
            val stateLayerColor = color.copy(alpha = targetAlpha)
            // For bounded state layers, we clip to the drawing area
            if (bounded) {
                val width = scope.size.getWidth()
                val height = scope.size.getHeight()
                val drawContext = scope.drawContext
                val previousSize = drawContext.size
                // Saved before clipping. The finally block calls restoreDrawContext with the size
                // captured above, even if drawing throws.
                drawContext.canvas.save()
                try {
                    drawContext.transform.clipRect(0f, 0f, width, height, 1)
                    scope.drawCircle(color = stateLayerColor, radius = radius)
                } finally {
                    restoreDrawContext(drawContext, previousSize)
                }
            } else {
                scope.drawCircle(color = stateLayerColor, radius = radius)
            }
        }
    }
}
