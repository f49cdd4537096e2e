/*
 * Drives animated content size and slide transitions for a state-driven animation host.
 * createPlaceholder and createItem choose a slide kind from a position code and the layout
 * direction. They build transition data around mapper objects that receive this instance and the
 * caller's transform. AnimatedSizeNode measures its child and animates between the sizes recorded
 * in lanes for the current and target states. It stores the running animation in pendingState and
 * places the child at an offset from spec. The companion helpers read this shared state, so
 * currentSize reflects the most recent measure pass.
 */
package unnamed

internal class AnimatedSizeModifier<S>(
    val source: AnimatedStateHost<S>,
    var spec: MotionSpec,
    var direction: LayoutDirection
) : ItemFactory<S> {
    /**
     * Starts at packed zero; currentSize falls back to it while pendingState is still null.
     */
    val sizeState: MutableStateHolder<PackedSize> = StateHolders.mutable(PackedSize(0L), StatePolicies.DEFAULT)
    /**
     * Maps each state to its measured size holder; measure treats a missing state as size 0.
     */
    val lanes: StateMap<S, ValueState<PackedSize>> = HashTableUtils.emptyMap()
    /**
     * Replaced on every measure pass by the animation that animate returns; null until the first
     * pass.
     */
    var pendingState: AnimatedStateHost<S>.ToggleScope<PackedSize, PairVector>.Holder<PackedSize, PairVector>? = null

    /**
     * True for code 0, for code 4 under Ltr and for code 5 under Rtl, so codes 4 and 5 swap
     * meaning with the layout direction; for example, code 4 under Rtl is handled by isReverse
     * instead.
     */
    fun isForward(position: Int): Boolean =
        ItemFactory.KindValue.matches(position, 0) ||
            (ItemFactory.KindValue.matches(position, 4) && direction == LayoutDirection.Ltr) ||
            (ItemFactory.KindValue.matches(position, 5) && direction == LayoutDirection.Rtl)

    /**
     * Mirror of isForward: code 1, code 4 under Rtl, and code 5 under Ltr.
     */
    fun isReverse(position: Int): Boolean =
        ItemFactory.KindValue.matches(position, 1) ||
            (ItemFactory.KindValue.matches(position, 4) && direction == LayoutDirection.Rtl) ||
            (ItemFactory.KindValue.matches(position, 5) && direction == LayoutDirection.Ltr)

    /**
     * Branch order matters: the direction checks run before codes 2 and 3, whose mappers are
     * wrapped in KindedFunction with kind 2; any other code yields NoPlaceholderResult.NONE.
     */
    override fun createPlaceholder(
        position: Int,
        state: AnimSpec,
        transform: (S) -> Any
    ): PlaceholderResult {
        return when {
            isForward(position) -> {
                val fd = ForwardAlphaMapper(this, transform)
                val gm = OffsetMapping(fd, 0)
                PlaceholderResult(
                    TransitionData(null, SlideSpec(state, gm), null, null, false, null, 61)
                )
            }
            isReverse(position) -> {
                val kd = ReverseAlphaMapper(this, transform)
                val gm = OffsetMapping(kd, 0)
                PlaceholderResult(
                    TransitionData(null, SlideSpec(state, gm), null, null, false, null, 61)
                )
            }
            ItemFactory.KindValue.matches(position, 2) -> {
                val ld = ScrollOffsetMapper(this, transform)
                val n = KindedFunction(2, ld)
                PlaceholderResult(
                    TransitionData(null, SlideSpec(state, n), null, null, false, null, 61)
                )
            }
            ItemFactory.KindValue.matches(position, 3) -> {
                val md = ReverseScrollOffsetMapper(this, transform)
                val n = KindedFunction(2, md)
                PlaceholderResult(
                    TransitionData(null, SlideSpec(state, n), null, null, false, null, 61)
                )
            }
            else -> NoPlaceholderResult.NONE
        }
    }

    /**
     * Uses the same branch order as createPlaceholder; forward and reverse mappers are wrapped in
     * NavStateRestorer, codes 2 and 3 go through TransitionFactory.slideVertically, and any other
     * code yields NoItemResult.NONE.
     */
    override fun createItem(
        position: Int,
        state: AnimSpec,
        transform: (S) -> Any
    ): ItemResult {
        return when {
            isForward(position) -> {
                val fd = ForwardSlideSource(this, transform)
                val hp = NavStateRestorer(fd)
                ItemResult(
                    TransitionData(null, SlideSpec(state, hp), null, null, false, null, 61)
                )
            }
            isReverse(position) -> {
                val gd = NegatedOffsetMapper(this, transform)
                val hp = NavStateRestorer(gd)
                ItemResult(
                    TransitionData(null, SlideSpec(state, hp), null, null, false, null, 61)
                )
            }
            ItemFactory.KindValue.matches(position, 2) -> {
                TransitionFactory.slideVertically(
                    state,
                    ForwardIntOffset(this, transform)
                )
            }
            ItemFactory.KindValue.matches(position, 3) -> {
                TransitionFactory.slideVertically(
                    state,
                    ReverseIntOffset(this, transform)
                )
            }
            else -> NoItemResult.NONE
        }
    }

    /**
     * Read through source.segment on each access, so it follows whichever segment the host
     * currently holds.
     */
    override val currentState: S
        get() = source.segment.currentState

    override val targetState: S
        get() = source.segment.targetState

    inner class AnimatedSizeNode(
        val animated: AnimatedStateHost<S>.ToggleScope<PackedSize, PairVector>,
        val lookupValue: MutableValue<TimedRequestSource?>
    ) : IntrinsicMeasurePolicy() {
        override fun measure(
            measureScope: LayoutMeasureScope,
            placeable: MeasurableNode,
            constraints: Long
        ): MeasureOutcome {
            val placeable2 = placeable.measure(constraints)

            // The sizes for the toggle's current and target states (0 when absent from lanes) are
            // passed to lookupValue's lookup to pick the animation spec; if lookupValue holds
            // null, the spec comes from AnimationSpecs.create. The result is saved to pendingState
            // so currentSize can read it.
            val pendingState = animated.animate(
                { toggle ->
                    val currentSize = lanes[toggle.currentState]?.value?.packed ?: 0L
                    val targetSize = lanes[toggle.targetState]?.value?.packed ?: 0L
                    lookupValue.value?.lookup(currentSize, targetSize) ?: 
                        AnimationSpecs.create(0.0f, 0.0f, null, 7)
                },
                { state -> PackedSize(lanes[state]?.value?.packed ?: 0L) }
            ).also { this@AnimatedSizeModifier.pendingState = it }

            // During lookahead the child's measured size is reported directly, so a 100 by 40
            // child yields packInts(100, 40); otherwise the animated size is reported.
            val packedSize = if (measureScope.isLookingAhead) {
                ColorUtils.packInts(placeable2.width, placeable2.height)
            } else {
                pendingState.value.packed
            }

            // The width sits in the upper 32 bits, the height in the lower 32 bits.
            return measureScope.layout(
                (packedSize shr 32).toInt(),
                (packedSize and 4294967295L).toInt(),
                emptyMap()
            ) {
                // The offset is computed from the child's real size and the reported size, always
                // with Ltr regardless of the direction field.
                val offset = spec.convert(
                    ColorUtils.packInts(placeable2.width, placeable2.height),
                    packedSize,
                    LayoutDirection.Ltr
                )
                it.place(placeable2, offset)
            }
        }
    }

    /**
     * Keeps a Boolean in observable state; getResult hands back the holder itself as the parent
     * data.
     */
    class SizeHolder(value: Boolean) : ParentDataSource {
        val state: MutableStateHolder<Boolean> = StateHolders.mutable(value, StatePolicies.DEFAULT)
        
        override fun getResult(): Any = this
    }

    companion object {
        /**
         * Applies the same spec conversion that measure uses when placing, fixed to Ltr.
         */
        fun offsetFor(
            modifier: AnimatedSizeModifier<*>,
            currentSize: Long,
            targetSize: Long
        ): Long {
            return modifier.spec.convert(
                currentSize,
                targetSize,
                LayoutDirection.Ltr
            )
        }

        /**
         * Prefers the value of the animation stored by the latest measure pass and falls back to
         * sizeState before any pass has run.
         */
        fun currentSize(modifier: AnimatedSizeModifier<*>): Long {
            return modifier.pendingState?.value?.packed ?: 
                   modifier.sizeState.value.packed
        }
    }
}
