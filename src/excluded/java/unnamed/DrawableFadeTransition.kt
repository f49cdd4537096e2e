package unnamed

import android.graphics.drawable.Drawable

/**
 * A [Transition] that animated fading in new success drawables over error/placeholder drawables.
 *
 * @param target The [DrawableProvider] to delegate to write the drawable to.
 * @param result The new result to write to [target].
 * @param durationMillis The duration of the transition animation.
 * @param preferExactIntrinsicSize Forwarded to the [CrossFadeArgs].
 */
class DrawableFadeTransition(
    private val target: DrawableProvider,
    private val result: IconSource,
    private val durationMillis: Int,
    private val preferExactIntrinsicSize: Boolean,
) : Transition {

    init {
        // A zero or negative duration fails here with IllegalArgumentException.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transform() {
        val current = target.drawable
        val next = result.drawable
        val scale = result.request.scale
        // True unless the result is an animated success.
        val isPlaceholderCached = result !is SuccessSource || !result.isAnimated

        // animate and draw the drawable into the target.
        val args = CrossFadeArgs(
            current = current,
            next = next,
            scale = scale,
            durationMillis = durationMillis,
            isPlaceholderCached = isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
        // Result kinds other than success or error leave the target untouched.
        when (result) {
            is SuccessSource -> target.onSuccess(args)
            is ErrorResult2 -> target.onError(args)
        }
    }

    /** A [TransitionFactory] that creates [DrawableFadeTransition] instances. */
    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
    ) : TransitionFactory {

        init {
            // The same duration rule is checked here, so a bad duration fails when the factory is
            // built, not on first use.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(
            target: DrawableProvider,
            result: IconSource,
        ): Transition {
            // Only successful results get an animated transition.
            if (result !is SuccessSource) {
                return ResultDispatch(target, result)
            }

            // Prefer cached placeholders over an animated transition.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return ResultDispatch(target, result)
            }

            return DrawableFadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        /**
         * Factories with the same duration and size preference compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Example: the defaults give 31 * 100 + false.hashCode() = 3100 + 1237 = 4337.
         */
        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
