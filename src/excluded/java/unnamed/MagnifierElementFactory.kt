/*
 * Casts its one argument to a value supplier and returns a MagnifierElement built from a
 * two-argument lambda over that supplier, plus a center provider holding the captured density and
 * size-change holder.
 */
package unnamed

import androidx.compose.foundation.MagnifierElement

class MultiLambda5(
	@JvmField val density: ScreenDensity,
	@JvmField val onSizeChanged: MutableValue<PackedSize>
) : ArityLambda(1), UnaryFunction<Any?, Any?> {

	override fun invoke(o: Any?): Any? {
		// A non-ValueSupplier argument throws ClassCastException here.
		val sourceCenter = o as ValueSupplier<*>
		val currentInvalidationSources = MultiLambda2(2, sourceCenter)
		val magnifierCenterProvider = MagnifierCenterProvider(density, 0, onSizeChanged)
		val accessibilityKey: AccessibilityKey<ValueSupplier<PackedOffset>> = MagnifierKeys.magnifierPositionInRoot
		val magnifierDefaults = MagnifierDefaults.INSTANCE
		// 9205357640488583168L packs two NaN floats, i.e. an unspecified size
		return MagnifierElement(currentInvalidationSources, null, magnifierCenterProvider, Float.NaN, true, 9205357640488583168L, Float.NaN, Float.NaN, true, magnifierDefaults)
	}
}
