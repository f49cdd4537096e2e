/*
 * Holds every argument for one ProgressIndicatorContent call so that it can be run again as a
 * Function2 taking a Composer and an Int.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PainterContentLambda(
	val alpha: Float,
	val defaultFlags: Int,
	val changedFlags1: Int,
	val changedFlags2: Int,
	val sizeState: MotionSpec.AxisSpec,
	val measurePolicy: ComposableContent,
	val slotIdProvider: Function1<Int, Any>,
	val layoutInfo: LayoutInfoState,
	val alignment: PlacementSpec,
	val contentScale: ScaleMode,
	val painterState: StateHolder,
	val colorFilter: TransitionPhase2,
	val animationSpec: AnimationSpec,
	val modifier: Modifier,
	val sizeToIntrinsics: Boolean,
	val clipToBounds: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	/**
	 * Forwards the captured values with the given Composer placed just before modifier;
	 * changedFlags1 gets its lowest bit set and, like changedFlags2, passes through
	 * CommonUtils2.updateFlags, while defaultFlags goes in unchanged.
	 */
	override fun invoke(p1: Composer, p2: Int) {
		ProgressIndicatorContent(
			alpha,
			defaultFlags,
			CommonUtils2.updateFlags(changedFlags1 or 1),
			CommonUtils2.updateFlags(changedFlags2),
			sizeState,
			measurePolicy,
			slotIdProvider,
			layoutInfo,
			alignment,
			contentScale,
			painterState,
			colorFilter,
			animationSpec,
			p1,
			modifier,
			sizeToIntrinsics,
			clipToBounds,
		)
	}
}
