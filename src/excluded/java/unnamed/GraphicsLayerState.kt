/*
 * Holds a graphics layer's transform, shadow, clip, shape and effect values behind the tI0
 * setters. Each setter writes only when the new value differs, and then ORs its own bit into
 * dirtyFlags, so the flags build up a record of which properties changed. Long and Int values are
 * compared through MO.Z, pP2.C and E71.L rather than with !=. density and v0 are read from
 * layerDensity, which must be assigned first.
 */
package unnamed

class GraphicsLayerState : tI0 {
    // Each setter sets its own bit here when the value changes.
    var dirtyFlags = 0
    /**
     * Returned unchanged by Code(); no setter in this class writes it.
     */
    var packedSize = 0L
    /**
     * Reading density or calling v0 before this is assigned throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    lateinit var layerDensity: fa0
    var layoutDirection: M91? = null
    var scaleX = 0f
    var scaleY = 0f
    var alpha = 0f
    var translationX = 0f
    var translationY = 0f
    var shadowElevation = 0f
    var ambientShadowColor = 0L
    var spotShadowColor = 0L
    var rotationX = 0f
    var rotationY = 0f
    var rotationZ = 0f
    var cameraDistance = 0f
    var transformOrigin = 0L
    var shape: Rp2? = null
    var clip = false
    var compositingStrategy = 0
    var renderEffect: D72? = null
    var bounds: fG1? = null

    /**
     * shape is compared with != (equals), so an equal but distinct shape object leaves bit 0x2000
     * clear.
     */
    override fun B0(value: Rp2) {
        if (shape != value) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = value
        }
    }

    override fun Code(): Long = packedSize

    override fun E(value: Float) {
        if (rotationZ != value) {
            dirtyFlags = dirtyFlags or 0x400
            rotationZ = value
        }
    }

    override fun F0(value: Long) {
        // MO.Z decides sameness here; the color is stored and bit 0x40 set only when it returns
        // false.
        if (!MO.Z(ambientShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x40
            ambientShadowColor = value
        }
    }

    override fun G(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or 0x10
            translationY = value
        }
    }

    override fun I(value: D72?) {
        if (renderEffect != value) {
            dirtyFlags = dirtyFlags or 0x20000
            renderEffect = value
        }
    }

    /**
     * Bits accumulate across setters: starting from 0 with all values 0f, calling g(0.5f) and then
     * I0(2f) leaves dirtyFlags at 4 or 1 = 5. Because NaN != NaN, passing NaN sets the bit again
     * on every call.
     */
    override fun I0(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or 1
            scaleX = value
        }
    }

    override fun N0(value: Boolean) {
        if (clip != value) {
            dirtyFlags = dirtyFlags or 0x4000
            clip = value
        }
    }

    override fun R(value: Float) {
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or 2
            scaleY = value
        }
    }

    override fun X0(value: Long) {
        // transformOrigin is treated as unchanged whenever pP2.C returns true, even if the raw
        // Long differs.
        if (!pP2.C(transformOrigin, value)) {
            dirtyFlags = dirtyFlags or 0x1000
            transformOrigin = value
        }
    }

    override fun Y(value: Int) {
        // Only when E71.L reports a difference is bit 0x8000 set and the strategy stored.
        if (!E71.L(compositingStrategy, value)) {
            dirtyFlags = dirtyFlags or 0x8000
            compositingStrategy = value
        }
    }

    override fun Y0(value: Float) {
        if (translationX != value) {
            dirtyFlags = dirtyFlags or 8
            translationX = value
        }
    }

    override fun Z0(value: Long) {
        if (!MO.Z(spotShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x80
            spotShadowColor = value
        }
    }

    override fun g(value: Float) {
        if (alpha != value) {
            dirtyFlags = dirtyFlags or 4
            alpha = value
        }
    }

    /**
     * Reads through to the assigned layerDensity on every access rather than caching a value.
     */
    override val density: Float
        get() = layerDensity.density

    override fun l(value: Float) {
        if (rotationY != value) {
            dirtyFlags = dirtyFlags or 0x200
            rotationY = value
        }
    }

    override fun n1(value: Float) {
        if (cameraDistance != value) {
            dirtyFlags = dirtyFlags or 0x800
            cameraDistance = value
        }
    }

    override fun p(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or 0x20
            shadowElevation = value
        }
    }

    override fun r1(value: Float) {
        if (rotationX != value) {
            dirtyFlags = dirtyFlags or 0x100
            rotationX = value
        }
    }

    override fun v0(): Float = layerDensity.v0()
}
