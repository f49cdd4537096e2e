package unnamed

import android.graphics.Shader

/**
 * Abstract ShaderBrush implementation. Takes care of recomputing a shader
 * if it changes or the area being painted on changes sizes. Also applies
 * the alpha to the brush state.
 */
abstract class ShaderBrush : Token() {
    // Store the cached shader for subsequent re-use if it remains the same
    private var shader: Shader? = null

    // Cache the last size received of the shader to see if it needs to be
    // re-allocated; starts as the packed value for an unspecified size
    private var lastSize = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    override fun applyTo(alpha: Float, size: Long, state: BrushState) {
        // Recreate only when nothing is cached or the size changed; otherwise the cached shader is
        // reused.
        if (shader == null || !PackedSize2.areEqual(lastSize, size)) {
            // An empty size caches no shader and resets lastSize, so the next non-empty size
            // creates one.
            if (PackedSize2.isEmpty(size)) {
                // Differentiate between the no shader to allocate vs a shader
                // that should be applied.
                shader = null
                lastSize = 9205357640488583168L
            } else {
                shader = createShader(size)
                lastSize = size
            }
        }
        val shaderBrush = shader

        val pColor = state.color
        if (!Color2.isSameColor(pColor, Color2.Default)) {
            state.color = Color2.Default
        }

        // Each state field is written only when it differs from the wanted value.
        if (state.shader != shaderBrush) {
            state.shader = shaderBrush
        }

        if (state.alpha != alpha) {
            state.alpha = alpha
        }
    }
}
