/*
 * An immutable value made of a scale factor and three integer sizes, compared by all four fields.
 * DEFAULT has scale 1 and zero sizes.
 */
package unnamed;

public final class ScaledDimensions {
    public static final ScaledDimensions DEFAULT = new ScaledDimensions(1.0f, 0, 0, 0);
    public final int depth;
    public final int height;
    public final float scale;
    public final int width;

    static {
        BinarySearchUtil.intToKey(0);
        BinarySearchUtil.intToKey(1);
        BinarySearchUtil.intToKey(2);
        BinarySearchUtil.intToKey(3);
    }

    public ScaledDimensions(float f, int i11, int i12, int i13) {
        this.width = i11;
        this.height = i12;
        this.depth = i13;
        this.scale = f;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z11 = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledDimensions)) {
            return false;
        }
        ScaledDimensions scaledDimensions = (ScaledDimensions) obj;
        if (this.width != scaledDimensions.width || this.height != scaledDimensions.height || this.depth != scaledDimensions.depth || this.scale != scaledDimensions.scale) {
            z11 = false;
        }
        return z11;
    }

    @Override
    public final int hashCode() {
        // Mixes the three sizes with multiplier 31 and adds the scale's raw float bits, e.g.
        // DEFAULT gives 6464647 + floatToRawIntBits(1.0f) = 1071817863.
        return Float.floatToRawIntBits(this.scale) + ((((((this.width + 217) * 31) + this.height) * 31) + this.depth) * 31);
    }
}
