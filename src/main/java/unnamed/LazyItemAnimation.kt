/*
 * Holds the animation state of one lazy layout item: an offset and an alpha Animatable, a graphics
 * layer made from the GraphicsContext at construction, and snapshot-state flags for releasing,
 * fading and appearing. animateAppearance forces the layer and the alpha animation to fully opaque
 * while the appearing flag is set. release stops whichever animations the flags mark as running,
 * resets size and target offset, and returns the layer to the context. Stops and snaps are
 * launched in scope, so they finish after the calling method returns.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyItemAnimation(
    val scope: CoroutineScope,
    val graphicsContext: GraphicsContext?,
    onChange: () -> Unit
) {
    /**
     * These flags are backed by mutableStateOf, so snapshot readers observe their changes.
     */
    private var isReleasing by mutableStateOf(false)
    private var isFading by mutableStateOf(false)
    private var isAppearing by mutableStateOf(false)
    private var isRemoving by mutableStateOf(false)

    var released = false

    /**
     * UNSET_SIZE means no size is set yet, and release restores it.
     */
    var size = UNSET_SIZE
    var offset = 0L
    var layer: GraphicsLayer? = null
    val offsetAnimation = Animatable(IntOffset.Zero, IntOffset.VectorConverter)
    val alphaAnimation = Animatable(1f, Float.VectorConverter)
    private var targetOffset by mutableStateOf(IntOffset.Zero)
    var lastOffset = UNSET_SIZE

    fun animateAppearance() {
        val alphaAnimatable = layer
        // the value of this read is not used
        isFading
        // The layer alpha changes at once, while the Animatable snap runs later in scope, so both
        // end at 1f.
        if (isAppearingNow()) {
            alphaAnimatable?.alpha = 1f
            scope.launch {
                alphaAnimation.snapTo(1f)
            }
        }
    }

    private fun isAppearingNow(): Boolean {
        return isAppearing
    }

    fun setOffset(value: IntOffset) {
        targetOffset = value
    }

    // the JVM name avoids a clash with the setter of the private isReleasing state
    @JvmName("updateReleasing")
    fun setReleasing(isReleasing: Boolean) {
        this.isReleasing = isReleasing
    }

    /**
     * Each flag is cleared before its stop is launched, so a second release call launches no
     * further stops.
     */
    fun release() {
        if (isReleasing) {
            isReleasing = false
            scope.launch { offsetAnimation.stop() }
        }
        // if we were fading out, we should finish this now
        if (isFading) {
            isFading = false
            scope.launch { alphaAnimation.stop() }
        }
        // if we were animating the appearance, we should finish this now
        if (isAppearingNow()) {
            isAppearing = false
            scope.launch { alphaAnimation.stop() }
        }
        released = false
        setOffset(IntOffset.Zero)
        this.size = UNSET_SIZE
        // The layer goes back to the context that created it and is then dropped, so a later
        // release skips this step.
        layer?.let { graphicsContext?.releaseGraphicsLayer(it) }
        layer = null
    }

    companion object {
        /**
         * Both dimensions at Int.MAX_VALUE serve as the marker for no size set; size and
         * lastOffset start with it.
         */
        val UNSET_SIZE = IntSize(Int.MAX_VALUE, Int.MAX_VALUE)
    }

    init {
        // Without a GraphicsContext no layer exists, and the layer steps in animateAppearance and
        // release do nothing.
        if (graphicsContext != null) {
            layer = graphicsContext.createGraphicsLayer()
        }
    }
}
