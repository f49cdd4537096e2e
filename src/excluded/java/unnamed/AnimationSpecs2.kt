/*
 * Builds enter transitions (TransitionData) and exit transitions (ExitTransitionData) from
 * size-change, slide, fade and scale parts, and each result wraps a TransitionParts with only one
 * part set. Size transitions all go through createVectorAnimatable or createExitVectorAnimatable,
 * which take an anchor, a spring and a mapper; every caller here passes clip = true. The
 * horizontal and vertical helpers first map their one-axis bias to a two-axis MotionSpec anchor.
 * Every spring built here uses stiffness 400f, and the offset and size springs also set a
 * visibility threshold built from the pair (1, 1). All fields are vals, so the methods can be
 * called in any order.
 */
package unnamed

object AnimationSpecs2 {
    /**
     * A Float spring with no visibility threshold, the same as the default spec that floatSpring,
     * floatTarget and floatVectorSpring each build for themselves.
     */
    internal val defaultFloatSpring =
        AnimationSpecs3.spring<Float>(stiffness = 400f)
    /**
     * Pairs two converters: OffsetToVectorConverter reads a TransformOrigin's x and y into a
     * Vector2, and VectorToOffsetConverter packs a Vector2 back into a TransformOrigin.
     */
    internal val offsetConverter = BidirectionalConverter(
        OffsetToVectorConverter.DEFAULT,
        VectorToOffsetConverter.DEFAULT
    )
    /**
     * dpSpring and intOffsetSpring differ only in their threshold type. DP(packOffset(1, 1)) is
     * the threshold the slide helpers build, and PackedSize(pack(1, 1)) is the one the size
     * helpers build.
     */
    internal val dpSpring = AnimationSpecs3.spring(
        stiffness = 400f,
        visibilityThreshold = DP(packOffset(1, 1))
    )
    internal val intOffsetSpring = AnimationSpecs3.spring(
        stiffness = 400f,
        visibilityThreshold = PackedSize(pack(1, 1))
    )

    /** Enter transition that changes the size from [value] with the given [transform]. */
    internal fun createVectorAnimatable(
        value: MotionSpec,
        animatable: MutableState2,
        transform: Function1<*, *>,
        clip: Boolean
    ) : TransitionData  {
        // Only changeSize is given, so slide, fade and scale take TransitionParts' own defaults.
        // createExitVectorAnimatable builds the same parts, so enter and exit differ only in the
        // wrapper type.
        return TransitionData(
            wrapped = TransitionParts(
                changeSize = ChangeSize(value, animatable, transform, clip)
            )
        )
    }

    /** Exit transition that changes the size towards [value] with the given [transform]. */
    internal fun createExitVectorAnimatable(
        value: MotionSpec,
        animatable: MutableState2,
        transform: Function1<*, *>,
        clip: Boolean
    ) : ExitTransitionData  {
        return ExitTransitionData(
            TransitionParts(
                changeSize = ChangeSize(value, animatable, transform, clip)
            )
        )
    }

    /** Enter transition that slides in by the offset that [spec] gives. */
    internal fun createAnimatableFromSpec(
        animationSpec: MutableState2,
        spec: Function1<*, *>,
    ): TransitionData {
        // The caller's offset function is not stored directly but is wrapped by Function1Wrapper
        // together with 1, whereas pxSpec wraps its function with SlideOffsetWrapper and 2.
        return TransitionData(
            TransitionParts(
                slide = SlideSpec(animationSpec, Function1Wrapper(spec, 1))
            )
        )
    }

    /** Exit transition with a [FadeSpec] towards 0. */
    internal fun floatSpring(
        animationSpec: FadeAnimationSpec = AnimationSpecs3.spring<Float>(stiffness = 400f),
    ): ExitTransitionData {
        // The fade target is fixed at 0f, and the default spec is a new Float spring built on each
        // call rather than defaultFloatSpring.
        return ExitTransitionData(
            TransitionParts(
                fade = FadeSpec(0f, animationSpec)
            )
        )
    }

    /** Enter transition with a [FadeSpec] starting from [target]. */
    internal fun floatTarget(
        animationSpec: FadeAnimationSpec = AnimationSpecs3.spring<Float>(stiffness = 400f),
        target: Float = 0f,
    ): TransitionData{
        // target goes to FadeSpec unchanged, whereas floatSpring fixes the same slot at 0f.
        return TransitionData(
            TransitionParts(
                fade = FadeSpec(
                    target,
                    animationSpec
                )
            )
        )
    }

    /** Enter transition that expands horizontally from [bias]. */
    internal fun alignmentSpring(
        bias: Anchor.Horizontal = MotionSpec.End,
    ): TransitionData  {
        // A new spring is built on each call, and this method takes no spec parameter, so callers
        // cannot change the spring.
        val biasSpring = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        )
        return createVectorAnimatable(
            when (bias) {
                // Maps the horizontal bias to an anchor centred vertically: Start becomes
                // CenterStart, End (the default) becomes CenterEnd, and any other value becomes
                // Center.
                MotionSpec.Start -> MotionSpec.CenterStart
                MotionSpec.End -> MotionSpec.CenterEnd
                else -> MotionSpec.Center
            },
            biasSpring,
            AlignmentConverter(DefaultInitialWidth.DEFAULT),
            true
        )
    }

    /** Enter transition that expands vertically from [bias]. */
    internal fun offsetSpring(
        animationSpec: FiniteSpec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        ),
        bias: Anchor.Vertical = MotionSpec.Bottom,
    ): TransitionData  {
        return createVectorAnimatable(
            when (bias) {
                // Top becomes TopCenter, Bottom (the default) becomes BottomCenter, and any other
                // value becomes Center, so the anchor stays centred horizontally.
                MotionSpec.Top -> MotionSpec.TopCenter
                MotionSpec.Bottom -> MotionSpec.BottomCenter
                else -> MotionSpec.Center
            },
            animationSpec,
            OffsetMapper(DefaultInitialHeight.DEFAULT),
            true
        )
    }

    /** Exit transition that shrinks vertically towards [bias]. */
    internal fun exitOffsetSpring(
        animationSpec: FiniteSpec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        ),
        bias: Anchor.Vertical = MotionSpec.Bottom,
    ): ExitTransitionData  {
        return createExitVectorAnimatable(
            when (bias) {
                // Uses the same mapping as offsetSpring. Only the mapper differs:
                // ShrinkOffsetMapper with DefaultTargetHeight instead of OffsetMapper with
                // DefaultInitialHeight.
                MotionSpec.Top -> MotionSpec.TopCenter
                MotionSpec.Bottom -> MotionSpec.BottomCenter
                else -> MotionSpec.Center
            },
            animationSpec,
            ShrinkOffsetMapper(DefaultTargetHeight.DEFAULT),
            true
        )
    }

    /** Exit transition that shrinks horizontally towards the end. */
    internal fun defaultOffsetSpring(): ExitTransitionData {
        val spec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        )
        val end = MotionSpec.End
        return createExitVectorAnimatable(
            when (end) {
                // end is always MotionSpec.End, so this yields CenterStart only if
                // MotionSpec.Start equals End. Otherwise the end branch matches its own subject
                // and the anchor is CenterEnd.
                MotionSpec.Start -> MotionSpec.CenterStart
                end -> MotionSpec.CenterEnd
                else -> MotionSpec.Center
            },
            spec,
            ShrinkWidthMapper(DefaultTargetWidth.DEFAULT),
            true
        )
    }

    /** Enter transition that expands from [bias]. */
    internal fun sizeSpring(
        animationSpec: FiniteSpec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        ),
        bias: Anchor = MotionSpec.BottomEnd
    ) = createVectorAnimatable(
        bias,
        animationSpec,
        ScaleMapper.DEFAULT,
        true
    )

    /** Exit transition that shrinks towards [bias]. */
    internal fun sizeTransition(
        animationSpec: FiniteSpec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = PackedSize(pack(1, 1))
        ),
        bias: Anchor = MotionSpec.BottomEnd
    ) = createExitVectorAnimatable(
        bias,
        animationSpec,
        DpMapper.DEFAULT,
        true
    )

    /** Enter transition that scales from [value] around [TransformOrigin.Default]. */
    internal fun floatVectorSpring(
        animationSpec: FiniteSpec = AnimationSpecs3.spring<Float>(stiffness = 400f),
        value: Float
    ) = TransitionData(
        TransitionParts(
            scale = ScaleData(value, TransformOrigin.Default, animationSpec)
        )
    )

    /** Enter transition that slides in from [initialOffset]. */
    internal fun dpSpec(initialOffset: Function1<*, *>) : TransitionData {
        // A spring with a DP threshold is built on each call. Unlike targetOffset in pxSpec,
        // initialOffset has no default, so callers must supply it.
        return createAnimatableFromSpec(
            AnimationSpecs3.spring(
                stiffness = 400f,
                visibilityThreshold = DP(packOffset(1, 1))
            ),
            initialOffset
        )
    }

    /** Exit transition that slides out to [targetOffset]. */
    internal fun pxSpec(
        targetOffset: Function1<*, *> = DefaultTargetOffset.DEFAULT
    ) : ExitTransitionData {
        val spec = AnimationSpecs3.spring(
            stiffness = 400f,
            visibilityThreshold = DP(packOffset(1, 1))
        )
        // createAnimatableFromSpec returns enter TransitionData, so the exit slide builds its
        // ExitTransitionData and SlideSpec here.
        return ExitTransitionData(
            TransitionParts(
                slide = SlideSpec(spec, SlideOffsetWrapper(2, targetOffset))
            )
        )
    }
}
