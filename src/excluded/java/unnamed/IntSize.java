/*
 * Immutable pair of width and height in which each dimension is non-negative or -1, the value
 * UNSPECIFIED uses for both.
 */
package unnamed;

/**
 * A simple value type representing a 2D size with Int precision.
 */
public final class IntSize {

    public static final IntSize UNSPECIFIED = new IntSize(-1, -1);

    public final int width;
    public final int height;
    public IntSize(int width, int height) {
        // Rejects any negative value other than -1; for example, (-2, 5) fails the check while
        // (-1, 5) passes.
        CoreUtils.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    static {
        new IntSize(0, 0);
    }

    @Override public final boolean equals(Object other) {
        if (other == null) return false;
        if (this == other) return true;
        if (other instanceof IntSize) {
            return this.width == ((IntSize) other).width && this.height == ((IntSize) other).height;
        } else {
            return false;
        }
    }

    /**
     * Swapping width's 16-bit halves keeps width and height from cancelling: (1, 0) hashes to
     * 65536, while (0, 1) hashes to 1.
     */
    @Override public final int hashCode() {
        // width rotated by 16 bits, mixed with height
        return height ^ ((width >>> 16) | (width << 16));
    }

    @Override public final String toString() {
        return width + "x" + height;
    }
}
