/*
 * Describes a color space whose components run from -2 to 2, clamping every incoming value into
 * that range before it is packed or returned. toLong keeps only the first two components, stored
 * as raw float bits, while pack clamps three and hands them to packColor.
 */
package unnamed

class BoundedVectorRange(
    id: Int,
    model: Long,
    name: String
) : ColorSpaceId(id, model, name) {

    override fun getMinValue(component: Int): Float = -2f
    override fun getMaxValue(component: Int): Float = 2f

    // Packs the clamped first two components into the high and low 32 bits
    override fun toLong(r: Float, g: Float, b: Float): Long {
        val r = when {
            r < -2f -> -2f
            r > 2f -> 2f
            else -> r
        }
        val g = when {
            g < -2f -> -2f
            g > 2f -> 2f
            else -> g
        }
        // Masking g's bits blocks sign extension: any negative g has its sign bit set, so without
        // the mask toLong would fill the upper half and overwrite r.
        return (r.toRawBits().toLong() shl 32) or (g.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun pack(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorSpaceId): Long {
        val r = when {
            r < -2f -> -2f
            r > 2f -> 2f
            else -> r
        }
        val g = when {
            g < -2f -> -2f
            g > 2f -> 2f
            else -> g
        }
        val b = when {
            b < -2f -> -2f
            b > 2f -> 2f
            else -> b
        }
        return packColor(r, g, b, alpha, colorSpace)
    }

    /**
     * Writes the clamped values back into v and returns that same array, so v needs at least three
     * elements.
     */
    override fun clampToRange(v: FloatArray): FloatArray {
        v[0] = if (v[0] < -2f) -2f else if (v[0] > 2f) 2f else v[0]
        v[1] = if (v[1] < -2f) -2f else if (v[1] > 2f) 2f else v[1]
        v[2] = if (v[2] < -2f) -2f else if (v[2] > 2f) 2f else v[2]
        return v
    }

    override fun clampToRangeInPlace(v: FloatArray): FloatArray {
        v[0] = if (v[0] < -2f) -2f else if (v[0] > 2f) 2f else v[0]
        v[1] = if (v[1] < -2f) -2f else if (v[1] > 2f) 2f else v[1]
        v[2] = if (v[2] < -2f) -2f else if (v[2] > 2f) 2f else v[2]
        return v
    }

    override fun clampComponent(r: Float, g: Float, b: Float): Float =
        if (b < -2f) -2f else if (b > 2f) 2f else b

}
