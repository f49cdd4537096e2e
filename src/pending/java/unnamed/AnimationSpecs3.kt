/*
 * Factory helpers with defaults. They build a spec factory around a ConvertibleFlow, a
 * CompactHashMapBuilder filled by a caller block, a BackoffPolicy defaulting to 300, 0 and the
 * emphasized curve, and a SpringSpec defaulting to damping 1 and stiffness 1500.
 */
package unnamed

object AnimationSpecs3 {
    fun <T> createConvertible(animation: ConvertibleFlow<T>, repeatMode: RepeatMode = RepeatMode.Restart): AnimationSpecFactory<T> {
        return AnimationSpecFactory(animation, repeatMode, 0)
    }

    fun <T> buildMap(block: (Registry<T>) -> Unit): CompactHashMapBuilder<T> {
        val config = Registry<T>()
        // The block configures the fresh registry before the builder wraps it.
        block.invoke(config)
        return CompactHashMapBuilder(config)
    }

    fun <T> createStateFlow(
        initialDelayMs: Int = 300,
        secondValue: Int = 0,
        strategy: Easing = MotionTokens.EMPHASIZED_CURVE,
    ): BackoffPolicy<T> {
        return BackoffPolicy(initialDelayMs, secondValue, strategy)
    }

    fun createSpring(
        dampingRatio: Float = 1.0f,
        stiffness: Float = 1500.0f,
        visibilityThreshold: Any? = null,
    ): SpringSpec<Any?> {
        return SpringSpec(dampingRatio, stiffness, visibilityThreshold)
    }
}
