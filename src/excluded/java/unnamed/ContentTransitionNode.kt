/*
 * Animates a child's size and placement offset through a PreEnter, Visible and PostExit
 * transition. A lookahead measure records the child's measured size in lastOffset. The active main
 * pass uses that size as the target from which three animations are driven. offsetAnimation yields
 * the animated layout size, sizeAnimation yields an alignment correction when the alignment
 * changes mid-transition, and fadeAnimation yields the slide offset. The two selectors take
 * animation specs from enterData or exitData depending on which way the segment runs. lastSize
 * caches the alignment for one running transition and is cleared once it settles.
 */
package unnamed

import androidx.compose.animation.lPt7

class ContentTransitionNode(
    transition: AnimatedStateHost<TransitionPhase>,
    offsetAnimation: AnimatedStateHost<TransitionPhase>.Animation<PackedSize, Vector2>?,
    sizeAnimation: AnimatedStateHost<TransitionPhase>.Animation<PackedIntOffset, Vector2>?,
    fadeAnimation: AnimatedStateHost<TransitionPhase>.Animation<PackedIntOffset, Vector2>?,
    enterData: EnterTransitionData,
    exitData: ExitTransitionData,
    isActive: () -> Boolean,
    contentProvider: ContentProvider,
) : LayoutModifierNodeBase() {

    var transition = transition

    var offsetAnimation = offsetAnimation

    var sizeAnimation = sizeAnimation

    var fadeAnimation = fadeAnimation

    var enterData = enterData

    var exitData = exitData

    var isActive = isActive

    var contentProvider = contentProvider

    /**
     * Holds lPt7.C until a lookahead pass stores a measured size. The measure pass treats that
     * value as "no target yet" and falls back to the size it has just measured. onReset returns it
     * to lPt7.C.
     */
    var lastOffset: PackedSize = PackedSize(lPt7.C)

    init {
        // The result is not used.
        createConstraints()
    }

    /**
     * The alignment captured at the first measure of a running transition. It stays fixed until
     * currentState equals targetState, so a later change in getActiveSize shows up as a difference
     * from it.
     */
    var lastSize: MotionSpec? = null

    /**
     * Spec for offsetAnimation: the changeSize spec of enterData on PreEnter to Visible and of
     * exitData on Visible to PostExit. It falls back to DefaultSizeSpec for any other segment or
     * when the spec is absent.
     */
    val offsetSelector: (AnimatedStateHost.Segment<TransitionPhase>) -> TransitionSpec = { segment ->
        when {
            segment.isTransitioningTo(TransitionPhase.PreEnter, TransitionPhase.Visible) ->
                this.enterData.data.changeSize?.animationSpec ?: DefaultSizeSpec
            segment.isTransitioningTo(TransitionPhase.Visible, TransitionPhase.PostExit) ->
                this.exitData.data.changeSize?.animationSpec ?: DefaultSizeSpec
            else -> DefaultSizeSpec
        }
    }

    /**
     * Spec for fadeAnimation, chosen the same way from the slide specs, with DefaultOffsetSpec as
     * the fallback.
     */
    val sizeSelector: (AnimatedStateHost.Segment<TransitionPhase>) -> TransitionSpec = { segment ->
        when {
            segment.isTransitioningTo(TransitionPhase.PreEnter, TransitionPhase.Visible) ->
                this.enterData.data.slide?.animationSpec ?: DefaultOffsetSpec
            segment.isTransitioningTo(TransitionPhase.Visible, TransitionPhase.PostExit) ->
                this.exitData.data.slide?.animationSpec ?: DefaultOffsetSpec
            else -> DefaultOffsetSpec
        }
    }


    override fun onReset() {
        lastOffset = PackedSize(lPt7.C)
    }

    // Alignment of the transition that is running, falling back to the other one.
    fun getActiveSize(): MotionSpec? =
        if (transition.segment.isTransitioningTo(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
            enterData.data.changeSize?.alignment ?: exitData.data.changeSize?.alignment
        } else {
            exitData.data.changeSize?.alignment ?: enterData.data.changeSize?.alignment
        }

    override fun LayoutMeasureScope.measure(measurable: LayoutMeasurable, constraints: Long): LayoutResult {
        when (transition.currentState) {
            transition.targetState -> {
                lastSize = null
            }
            else -> {
                if (lastSize == null) {
                    // Storing MotionSpec.Empty when neither side has an alignment keeps lastSize
                    // non-null, so it is not read again until the transition settles.
                    lastSize = getActiveSize() ?: MotionSpec.Empty
                }
            }
        }

        // Lookahead places the child unanimated at its own size; only the size it reports is kept.
        return if (isLookingAhead) {
            val placeable = measurable.measure(constraints)
            val size = PackedSize(placeable.width, placeable.height)
            // Remember the lookahead size as the target size of the animation.
            lastOffset = size
            layout(size.width, size.height, emptyMap()) {
                it.place(placeable, 0, 0)
            }
        } else if (isActive()) {
            val layerBlock = contentProvider.createLayerBlock()
            val placeable = measurable.measure(constraints)
            val size = PackedSize(placeable.width, placeable.height)
            // Before any lookahead has run, the current measured size serves as the target.
            val latestOffset = if (lastOffset == PackedSize(lPt7.C)) {
                size
            } else {
                lastOffset
            }
            val animatedSize = offsetAnimation?.animate(offsetSelector) {
                when (it) {
                    TransitionPhase.PreEnter -> enterData.data.changeSize?.size?.invoke(latestOffset) ?: latestOffset
                    TransitionPhase.Visible -> {
                        latestOffset
                    }
                    TransitionPhase.PostExit -> exitData.data.changeSize?.size?.invoke(latestOffset) ?: latestOffset
                }
            }
            val contentSize = constrain(constraints, animatedSize?.value ?: size)
            val targetAnimatedSize = sizeAnimation?.animate({ DefaultOffsetSpec }) {
                when {
                    // The correction is zero unless the alignment has changed since lastSize was
                    // captured. Even then only PostExit gets a target: the exit size aligned with
                    // the current alignment minus the same size aligned with the captured one.
                    lastSize == null || getActiveSize() == null || lastSize == getActiveSize() -> PackedIntOffset(0L)
                    else -> when (it) {
                        TransitionPhase.PreEnter, TransitionPhase.Visible -> PackedIntOffset(0L)
                        TransitionPhase.PostExit -> exitData.data.changeSize?.let { exitSpec ->
                            val exitSize = exitSpec.size!!.invoke(latestOffset)
                            getActiveSize()!!.align(latestOffset, exitSize, LayoutDirection.Ltr) -
                                lastSize!!.align(latestOffset, exitSize, LayoutDirection.Ltr)
                        } ?: PackedIntOffset(0L)
                    }
                }
            }?.value ?: PackedIntOffset(0L)
            val fadeSize = fadeAnimation?.animate(sizeSelector) {
                val enterFadeTarget = enterData.data.slide?.let { slide -> slide.offset(latestOffset) }
                    ?: PackedIntOffset(0L)
                val exitFadeTarget = exitData.data.slide?.let { slide -> slide.offset(latestOffset) }
                    ?: PackedIntOffset(0L)
                when (it) {
                    TransitionPhase.PreEnter -> enterFadeTarget
                    TransitionPhase.Visible -> PackedIntOffset(0L)
                    TransitionPhase.PostExit -> exitFadeTarget
                }
            }?.value ?: PackedIntOffset(0L)

            // The child's position inside contentSize comes from the captured alignment plus the
            // slide offset. With lastSize null it is only fadeSize, for example (0, 40) for a
            // slide of 40 pixels down.
            val offsetAnimatedSize =
                (lastSize?.align(latestOffset, contentSize, LayoutDirection.Ltr) ?: PackedIntOffset(0L)) + fadeSize
            layout(
                contentSize.width,
                contentSize.height,
                emptyMap()
            ) {
                val offset = PackedIntOffset(
                    offsetAnimatedSize.x + targetAnimatedSize.x,
                    offsetAnimatedSize.y + targetAnimatedSize.y
                )
                it.beginPlacement(placeable)
                // The layer block was created before measuring, and the child's apparentOffset is
                // added to the summed offset.
                placeable.placeAt(offset + placeable.apparentOffset, 0f, layerBlock)
            }
        } else {
            // When isActive returns false, the child is measured and placed at the origin with no
            // animation.
            val placeable = measurable.measure(constraints)
            layout(
                placeable.width,
                placeable.height,
                emptyMap()
            ) {
                it.place(placeable, 0, 0)
            }
        }
    }
}
