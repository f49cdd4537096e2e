/*
 * Converts three-component colors through two fixed 3x3 matrices with a per-component cube between
 * them. Encoding applies forwardMatrix, takes cube roots, then applies baseMatrix; decoding
 * clamps, applies baseInverse, cubes, then applies forwardInverse. toPackedLong, computeLuminance
 * and transformPacked repeat these steps inline on single floats.
 */
package unnamed

class ColorSpaceRgb(id: Int, ref: Long, name: String) : ColorSpaceId(id, ref, name) {

    companion object {
        /**
         * Product of a fixed matrix and an adaptation matrix built from the default adaptation's
         * matrix and two three-element vectors, computed once in the companion.
         */
        private val forwardMatrix: FloatArray = Matrix3.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.04820030f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            Matrix3.adaptationMatrix(
                ColorAdaptation.DEFAULT.matrix,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
        )

        private val baseMatrix: FloatArray = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )

        /**
         * The inverses are derived rather than stored, so editing either forward matrix keeps
         * decoding matched to encoding.
         */
        private val forwardInverse: FloatArray = Matrix3.invert(forwardMatrix)
        private val baseInverse: FloatArray = Matrix3.invert(baseMatrix)
    }

    /**
     * Works in place and returns the same array; input is clamped first, e.g. (1.3, -0.7, 0.2)
     * becomes (1.0, -0.5, 0.2).
     */
    override fun decodeColor(v: FloatArray): FloatArray {
        // Clamp to the component ranges: [0, 1] for the first, [-0.5, 0.5] for the others
        v[0] = if (v[0] < 0.0f) 0.0f else if (v[0] > 1.0f) 1.0f else v[0]
        v[1] = if (v[1] < -0.5f) -0.5f else if (v[1] > 0.5f) 0.5f else v[1]
        v[2] = if (v[2] < -0.5f) -0.5f else if (v[2] > 0.5f) 0.5f else v[2]

        Matrix3.transform(baseInverse, v)
        // Cubes each component in place, e.g. 0.5 becomes 0.125, undoing encodeColor's cube roots.
        v[0] *= v[0] * v[0]
        v[1] *= v[1] * v[1]
        v[2] *= v[2] * v[2]
        Matrix3.transform(forwardInverse, v)

        return v
    }

    override fun encodeColor(v: FloatArray): FloatArray {
        Matrix3.transform(forwardMatrix, v)
        v[0] = cubeRoot(v[0])
        v[1] = cubeRoot(v[1])
        v[2] = cubeRoot(v[2])
        Matrix3.transform(baseMatrix, v)

        return v
    }

    /**
     * Any index other than 0, out-of-range ones included, gets the 0.5 bound; getMinComponent
     * follows the same rule.
     */
    override fun getMaxComponent(component: Int): Float {
        return if (component == 0) 1.0f else 0.5f
    }

    override fun toPackedLong(red: Float, g: Float, b: Float): Long {
        val r = if (red < 0.0f) 0.0f else if (red > 1.0f) 1.0f else red
        val green = if (g < -0.5f) -0.5f else if (g > 0.5f) 0.5f else g
        val blue = if (b < -0.5f) -0.5f else if (b > 0.5f) 0.5f else b

        val rr = baseInverse[0] * r + baseInverse[3] * green + baseInverse[6] * blue
        val rg = baseInverse[1] * r + baseInverse[4] * green + baseInverse[7] * blue
        val rb = baseInverse[2] * r + baseInverse[5] * green + baseInverse[8] * blue

        val rrr = rr * rr * rr
        val rgg = rg * rg * rg
        val rbb = rb * rb * rb
        val orr = forwardInverse[0] * rrr + forwardInverse[3] * rgg + forwardInverse[6] * rbb
        // Only the first two outputs are formed. When packing, a negative float's raw bits
        // sign-extend in toLong, so without the 0xffffffffL mask they would overwrite the high
        // half holding the first component.
        val org = forwardInverse[1] * rrr + forwardInverse[4] * rgg + forwardInverse[7] * rbb

        // First component in the high 32 bits, second in the low 32 bits
        return (orr.toRawBits().toLong() shl 32) or org.toRawBits().toLong().and(0xffffffffL)
    }

    override fun getMinComponent(component: Int): Float {
        return if (component == 0) 0.0f else -0.5f
    }

    override fun computeLuminance(r: Float, g: Float, b: Float): Float {
        val rr = if (r < 0.0f) 0.0f else if (r > 1.0f) 1.0f else r
        val rg = if (g < -0.5f) -0.5f else if (g > 0.5f) 0.5f else g
        val rb = if (b < -0.5f) -0.5f else if (b > 0.5f) 0.5f else b

        val gr = baseInverse[0] * rr + baseInverse[3] * rg + baseInverse[6] * rb
        val gg = baseInverse[1] * rr + baseInverse[4] * rg + baseInverse[7] * rb
        val gb = baseInverse[2] * rr + baseInverse[5] * rg + baseInverse[8] * rb

        val lrr = gr * gr * gr
        val lgg = gg * gg * gg
        val lbb = gb * gb * gb
        // Only entries 2, 5 and 8 of forwardInverse are used, so just one output of the inverse
        // conversion is formed and returned.
        val yr = forwardInverse[2] * lrr
        val yg = forwardInverse[5] * lgg
        val yb = forwardInverse[8] * lbb

        return yr + yg + yb
    }

    /**
     * Same steps as encodeColor on scalars, without clamping; alpha passes unchanged to packColor.
     */
    override fun transformPacked(r: Float, g: Float, b: Float, a: Float, destination: ColorSpaceId): Long {
        val yr = forwardMatrix[0] * r + forwardMatrix[3] * g + forwardMatrix[6] * b
        val yg = forwardMatrix[1] * r + forwardMatrix[4] * g + forwardMatrix[7] * b
        val yb = forwardMatrix[2] * r + forwardMatrix[5] * g + forwardMatrix[8] * b

        val gr = cubeRoot(yr)
        val gg = cubeRoot(yg)
        val gb = cubeRoot(yb)

        val rr = baseMatrix[0] * gr + baseMatrix[3] * gg + baseMatrix[6] * gb
        val rg = baseMatrix[1] * gr + baseMatrix[4] * gg + baseMatrix[7] * gb
        val rb = baseMatrix[2] * gr + baseMatrix[5] * gg + baseMatrix[8] * gb
        val ra = a

        return packColor(rr, rg, rb, ra, destination)
    }
}
