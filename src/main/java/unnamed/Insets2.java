/*
 * Immutable holder of four integer edge values, set once in left, top, right, bottom order.
 */
package unnamed;

public final class Insets2 {
    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int top;

    public final int left;

    public final int bottom;

    public final int right;
}
