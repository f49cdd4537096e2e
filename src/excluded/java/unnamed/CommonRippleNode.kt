/*
 * Draws press ripples by keeping one RippleAnimation per press in ripples. A coroutine runs each
 * animation and removes its entry when it ends. addRipple first asks every running ripple to
 * finish and then starts the new one; removeRipple only signals the finish and leaves removal to
 * that coroutine. drawRipples walks the same map on each frame, fills in missing geometry from the
 * draw size, interpolates radius, center and alpha, and clips bounded ripples to the layout.
 */
package unnamed

/**
 * Ripple node that keeps an animation per press and draws all of them itself.
 *
 * @param bounded If true, ripples are clipped by the bounds of the target layout.
 */
internal class CommonRippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Float,
    color: RippleColorSource,
    rippleAlpha: () -> RippleAlpha,
) : RippleNode(interactionSource, bounded, radius, color, rippleAlpha) {
    /** Running ripple animations, keyed by the press that started them. */
    val ripples = MutableOpenHashMap<PressInteractions.Press, RippleAnimation>()

    /**
     * Entries are dropped without signalling their animations to finish.
     */
    override fun clearRipples() {
        ripples.clear()
    }

    override fun addRipple(interaction: PressInteractions.Press, rippleCoord: Long, rippleRadius: Float) {
        // Finish every ripple that is still shown before starting the new one.
        val values = ripples.values
        // Each metadata Long packs eight one-byte slot markers, so slot i of group g holds
        // values[g * 8 + i].
        val metadata = ripples.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Groups without any occupied slot are skipped.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every group before lastIndex and 7 for the last one: with
                    // lastIndex 2 and group 2, 0.inv() is -1, ushr 31 gives 1, and the result is
                    // 7.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A marker with its high bit clear marks an occupied slot.
                        if ((slots and 0xffL) < 128L) {
                            val ripple = values[(group shl 3) + slot] as RippleAnimation
                            ripple.finishRequested.value = true
                            ripple.finishSignal.complete(Unit)
                        }
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so this stops after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }

        val isBounded = bounded
        // Only a bounded ripple is given the press position; an unbounded one gets null.
        val lc = RippleAnimation(
            if (isBounded) interaction.pressPosition else null,
            rippleRadius,
            isBounded,
        )

        // A press that is already present replaces its earlier animation.
        ripples[interaction] = lc
        // The finally block removes the entry and redraws whether the animation completes or its
        // coroutine is cancelled.
        coroutineScope.launch {
            try {
                lc.animate()
            } finally {
                ripples.remove(interaction)
                invalidateDraw(this@CommonRippleNode)
            }
        }
        // Redraws at once so the new ripple appears before its first animation frame.
        invalidateDraw(this@CommonRippleNode)
    }

    override fun removeRipple(interaction: PressInteractions.Press) {
        // An unknown press is ignored; the entry stays until its animation coroutine ends.
        val lc = ripples[interaction] ?: return
        lc.finishRequested.value = true
        lc.finishSignal.complete(Unit)
    }

    override fun drawRipples(scope: DrawingScope) {
        val rippleOpacity = rippleAlpha().alpha
        // With zero alpha nothing is drawn, and unset geometry stays unset.
        if (rippleOpacity == 0f) return
        val values = ripples.values
        val metadata = ripples.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            val lc = values[(group shl 3) + slot] as RippleAnimation
                            val rippleColor = color.produce().withAlpha(rippleOpacity)

                            if (lc.startRadius == null) {
                                val rippleSize = scope.size
                                val maxSize = maxOf(rippleSize.width, rippleSize.height)
                                // A 200 by 100 area gives a start radius of 200 * 0.3 = 60.
                                lc.startRadius = maxSize * 0.3f
                            }

                            if (lc.origin == null) {
                                // When origin is still unset, the ripple grows from the center of
                                // the drawn area.
                                lc.origin = scope.center
                            }

                            if (lc.targetCenter == null) {
                                lc.targetCenter = offsetOf(scope.size.width / 2f, scope.size.height / 2f)
                            }

                            // If finish is requested before the fade-in completes, the ripple is
                            // drawn at full alpha instead of the animated value.
                            val alphaAnim = if (lc.finishRequested.value && !lc.finishedFadingIn.value) {
                                1f
                            } else {
                                lc.animatedAlpha.value
                            }

                            // With start radius 60, target radius 100 and percent 0.5, the radius
                            // drawn is 80.
                            val radiusAnim = lerp(
                                lc.startRadius!!,
                                lc.targetRadius,
                                lc.animatedRadiusPercent.value,
                            )

                            val centerXAnim = lerp(lc.origin!!.x, lc.targetCenter!!.x, lc.animatedCenterPercent.value)
                            val centerYAnim = lerp(lc.origin!!.y, lc.targetCenter!!.y, lc.animatedCenterPercent.value)
                            val center = offsetOf(centerXAnim, centerYAnim)

                            // The final alpha is the color's alpha times the animated alpha, for
                            // example 0.2 * 0.5 = 0.1.
                            val modulatedColor = rippleColor.withAlpha(rippleColor.alpha * alphaAnim)

                            if (lc.bounded) {
                                val rippleWidth = scope.size.width
                                val rippleHeight = scope.size.height
                                val context = scope.drawContext
                                val canvasSize = context.size
                                // Saving first lets the finally block undo the clip, so later
                                // drawing is not clipped even if drawCircle throws.
                                context.canvas.save()
                                try {
                                    context.transform.clipRect(0f, 0f, rippleWidth, rippleHeight, 1)
                                    drawCircle(
                                        radiusAnim,
                                        120,
                                        modulatedColor,
                                        center,
                                        scope
                                    )
                                } finally {
                                    restoreCanvas(context, canvasSize)
                                }
                            } else {
                                drawCircle(
                                    radiusAnim,
                                    120,
                                    modulatedColor,
                                    center,
                                    scope
                                )
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }
}
