/*
 * Builds the RenderEffect on the first getRenderEffect call and returns that same instance on
 * later calls.
 */
package unnamed

import android.graphics.RenderEffect

abstract class RenderEffectCache {
    private var cachedEffect: RenderEffect? = null

    fun getRenderEffect(): RenderEffect {
        val effect = cachedEffect
        return if (effect == null) createRenderEffect().also { cachedEffect = it } else effect
    }

    protected abstract fun createRenderEffect(): RenderEffect
}
