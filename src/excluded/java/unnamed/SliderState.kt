/*
 * Slider state whose count is worked out on each read by calling the supplied function.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

internal class SliderState(maxIndex: Int, swipeStart: Float, listener: () -> Int) :
	SliderStateBase(index = maxIndex, fraction = swipeStart, null) {

	private val sizeState = mutableStateOf(listener, tX0.B)

	override val count: Int
		get() = sizeState.value()

	companion object {

		// Saves the index, the fraction clamped to -0.5..0.5 and the current count, in that order;
		// restore reads the same positions and wraps the count in a function that returns it
		// unchanged.
		val PROPERTY_SAVER = listSaver<SliderState, Any>(
			save = { sliderState ->
				listOf(sliderState.index, sliderState.fraction.coerceIn(-.5f, +.5f), sliderState.count)
			},
			restore = { input ->
				SliderState(
					maxIndex = input[0] as Int,
					swipeStart = input[1] as Float,
					listener = { input[2] as Int }
				)
			}
		)
	}
}
