package unnamed

internal abstract class LayoutState(private val owner: LayoutOwner2) {
	/**
	 * Owner resolved by [updateParent]; null when there is none.
	 */
	private var parent: LayoutOwner2? = null

	var needsRedraw = false
	var needsRelayout = false
	var needsRemeasure = false
	var needsPlacement = false
	var needsInvalidate = false

	var dirty = true

	// Values computed for the alignment lines of [owner].
	private val cachedValues = HashMap<AlignmentLine, Int>()

	/**
	 * Returns true if placement, relayout, redraw or invalidation is pending.
	 */
	fun needsUpdate(): Boolean =
		needsPlacement || needsRelayout || needsRedraw || needsInvalidate

	/**
	 * Apply updates based on [needsPlacement] etc. booleans
	 */
	fun applyChanges() {
		// Marks the cached values stale, then repeats up the parent chain until an owner without a
		// parent is reached.
		dirty = true
		val parent = owner.parent ?: return
		// A parent invalidated for placement does not also get a layout request.
		if (needsPlacement) {
			parent.invalidate()
		}
		else if (needsRelayout || needsRemeasure) {
			parent.requestLayout()
		}
		if (needsRedraw) {
			owner.invalidate()
		}
		if (needsInvalidate) {
			owner.requestLayout()
		}
		parent.state.applyChanges()
	}

	/**
	 * Compute values for this oracle and cache them into [cachedValues].
	 */
	fun recompute() {
		cachedValues.clear()

		// Take over the values of each attached child and of the wrappers between it and [owner].
		owner.forEachChildOwner c@{
			if (!it.isAttached) return@c
			// Dirty children are released before their cached values are merged in.
			if (it.state.dirty) it.release()
			it.state.cachedValues.forEach { (alignmentLine, value) ->
				accumulateValue(
					oracle = this,
					alignmentLine = alignmentLine,
					areaContainingValue = value,
					oracleOwner = it.root
				)
			}
			// Walks the wrappers from the child's root up to, but not including, owner.root. A
			// missing parentWrapper on the way throws.
			var ancestor = it.root.parentWrapper!!
			while (ancestor != owner.root) {
				getValues(ancestor).keys.forEach { alignmentLine ->
					accumulateValue(
						oracle = this,
						alignmentLine = alignmentLine,
						areaContainingValue = getValue(ancestor, alignmentLine),
						oracleOwner = ancestor
					)
				}
				ancestor = ancestor.parentWrapper!!
			}
		}
		// Values of owner.root are put last, so they overwrite any merged value for the same line.
		cachedValues.putAll(getValues(owner.root))
		dirty = false
	}

	fun hasParent(): Boolean {
		updateParent()
		return parent != null
	}

	/**
	 * Sets [parent] to [owner] while an update is pending; otherwise picks the owner's
	 * grandparent-level owner that needs an update, or refreshes [parent] through its own parent.
	 */
	@Suppress("ReturnCount")
	fun updateParent() {
		// While this state itself needs an update, its owner is the parent.
		if (!needsUpdate()) {
			val oracleOwnerParent = owner.parent ?: return
			// Use the parent of the owner's parent if that one needs an update.
			oracleOwnerParent.state.parent?.let {
				if (it.state.needsUpdate()) {
					parent = it
					return
				}
			}
			// Keep a missing parent or one that needs an update.
			val currentParent = parent
			if (currentParent == null || currentParent.state.needsUpdate()) return
			// Refreshes the parent's parent first, then takes the parent it resolved.
			currentParent.parent?.state?.updateParent()
			parent = currentParent.parent?.state?.parent
			return
		}
		parent = owner
	}

	/**
	 * Get the values that this oracle implementation needs to propagate for [owner].
	 */
	abstract fun getValues(owner: LayoutNodeWrapper): Map<AlignmentLine, Int>

	/**
	 * Get the value associated with [alignmentLine] from this oracle implementation.
	 */
	abstract fun getValue(owner: LayoutNodeWrapper, alignmentLine: AlignmentLine): Int

	/**
	 * Combine a new value from [owner] with an current [accumulator]
	 */
	abstract fun combine(owner: LayoutNodeWrapper, accumulator: Long): Long

	companion object {

		private fun accumulateValue(
			oracle: LayoutState,
			alignmentLine: AlignmentLine,
			areaContainingValue: Int,
			oracleOwner: LayoutNodeWrapper
		) {
			var owner = oracleOwner
			// Both halves of the packed accumulator start equal. combine then moves it through
			// each wrapper below owner.root.
			var accumulator = areaContainingValue.toFloat().packFloats(areaContainingValue.toFloat())
			while (true) {
				accumulator = oracle.combine(owner, accumulator)
				owner = owner.parentWrapper!!
				if (owner == oracle.owner.root) break
				// An ancestor that provides its own value replaces the accumulated one.
				if (alignmentLine in oracle.getValues(owner)) {
					val outsidePosition = oracle.getValue(owner, alignmentLine).toFloat()
					accumulator = outsidePosition.packFloats(outsidePosition)
				}
			}
			// Horizontal lines use the Y half and other lines use X, rounded to the nearest int.
			val position = Math.round(
				if (alignmentLine is HorizontalAlignmentLine) {
					accumulator.getY()
				}
				else {
					accumulator.getX()
				}
			)
			// A line already seen is merged through its merger. A first value is stored as is.
			if (alignmentLine in oracle.cachedValues) {
				val previousValue = oracle.cachedValues.getValue(alignmentLine)
				val mergeFun = alignmentLine.merger
				@Suppress("UNCHECKED_CAST")
				oracle.cachedValues[alignmentLine] = (mergeFun as (Int, Int) -> Int)
					.invoke(previousValue, position)
			}
			else {
				oracle.cachedValues[alignmentLine] = position
			}
		}
	}
}
