/*
 * Routes a scroll delta for one axis through a nested-scroll parent and a scroll state, and
 * reports how much of it was consumed. Deltas enter through connection or onDeltaFunction, and
 * both end in dispatchScroll. That method lets the parent pre-scroll, applies the rest along the
 * main axis via scrollScope, and offers what is left to the parent's post-scroll. scrollInternal
 * sets scrollScope inside scrollState.scroll before running a block on connection, and fling uses
 * it with a shared LongRef to return a velocity.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.LPt4
import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref

class ScrollableNode(
	var scrollState: Scrollable,
	var flingBehavior: FlingBehavior?,
	var overscrollEffect: OverscrollEffect?,
	var orientation: Orientation,
	var reverseDirection: Boolean,
	var parentNode: NestedScrollConnector
) {
	var scrollScope: FloatTransform2 = LPt4.Code
	/**
	 * Source last passed to connection.scrollBy; onDeltaFunction dispatches with it, so deltas
	 * from a fling keep the source that started it.
	 */
	var pointerId: Int = 1

	val onDeltaFunction: (PackedOffset) -> PackedOffset = {
		PackedOffset(
			dispatchScroll(
				this,
				scrollScope,
				it.packedValue,
				pointerId
			)
		)
	}

	val connection = object : ValueSource {
		override fun getValue(offset: Long): Long {
			return dispatchScroll(this@ScrollableNode, scrollScope, offset, 1)
		}

		override fun scrollBy(source: Int, offset: Long): Long {
			pointerId = source

			val fling = flingBehavior
			// The fling behaviour is used only when one is set and the state is either scrolling
			// or can scroll forward; otherwise the offset is dispatched directly.
			return if (fling != null && (scrollState.isScrollInProgress() || scrollState.canScrollForward())) {
				fling.performFling(offset, pointerId, onDeltaFunction)
			} else {
				dispatchScroll(this@ScrollableNode, scrollScope, offset, source)
			}
		}
	}


	suspend fun fling(initialVelocity: Long): VelocityPx {
		val result = Ref.LongRef()
		result.element = initialVelocity
		scrollInternal(MutatePriority.Default, FlingScrollBlock(this, result, initialVelocity))
		// Returns whatever FlingScrollBlock left in result, or initialVelocity if the block never
		// wrote to it.
		return VelocityPx(result.element)
	}

	fun mainAxisComponent(offset: Long): Float {
		return if (orientation == Orientation.Horizontal) PackedOffset.getX(offset) else PackedOffset.getY(offset)
	}

	suspend fun scrollInternal(mutatePriority: MutatePriority, block: suspend ValueSource.() -> Unit) {
		scrollState.scroll(mutatePriority) {
			scrollScope = this
			block(connection)
		}
	}

	fun applyReverse(offset: Long): Long {
		return if (reverseDirection) PackedOffset.times(offset, -1.0F) else offset
	}

	fun applyReverseFloat(value: Float): Float {
		return if (reverseDirection) value * -1 else value
	}

	fun toOffset(value: Float) = if (value == 0.0f) {
		0L
	} else if (orientation == Orientation.Horizontal) {
		MiscUtils.packFloats(value, 0.0f)
	} else {
		MiscUtils.packFloats(0.0f, value)
	}

	companion object {

		// Offers the delta to the parent first, scrolls this node along its main axis,
		// then hands what is left to the parent again; returns the total consumed offset.
		@JvmStatic
		fun dispatchScroll(
			node: ScrollableNode,
			scope: FloatTransform2,
			delta: Long,
			source: Int
		): Long {
			val preParent = node.parentNode.parentScope
			var consumedByPreScroll: Long = 0
			val preScrollParent: NestedScrollParent? =
				preParent.takeIf { it != null && it.enabled }?.findNearestAncestor() as NestedScrollParent?

			if (preScrollParent != null) {
				consumedByPreScroll = preScrollParent.onPreScroll(source, delta)
			}

			val available = PackedOffset.minus(delta, consumedByPreScroll)
			val axis = if (node.orientation === Orientation.Horizontal) 1 else 2
			// Example for a vertical, reversed node: available (0, 10) becomes (0, -10). If
			// scope.apply consumes -4, toOffset gives (0, -4), and reversing again gives (0, 4),
			// so remaining is (0, 6).
			val consumedBySelf: Long = node.applyReverse(
				node.toOffset(
					scope.apply(
						node.mainAxisComponent(
							node.applyReverse(
								PackedOffset.copy(available, 0.0F, axis)
							)
						)
					)
				)
			)

			val remaining = PackedOffset.minus(available, consumedBySelf)
			var consumedByPostScroll: Long = 0
			val parent = node.parentNode.parentScope
			val postScrollParent: NestedScrollParent? =
				parent.takeIf { it != null && it.enabled }?.findNearestAncestor() as NestedScrollParent?
			if (postScrollParent != null) {
				consumedByPostScroll = postScrollParent.onPostScroll(source, consumedBySelf, remaining)
			}

			// The total is the sum of all three parts, for example (0, 2) + (0, 4) + (0, 1) = (0,
			// 7).
			return PackedOffset.plus(PackedOffset.plus(consumedByPreScroll, consumedBySelf), consumedByPostScroll)
		}
	}

}
