/*
 * Holds two shared shape arrays, {1} and {1, 0}, and a mutable count starting at zero.
 */
package unnamed;

public final class ShapeHolder extends ProgressRange {
   public static final int[] UNIT_SHAPE = {1};
   public static final int[] SHAPE_2D = {1, 0};
   public int count = 0;
}
