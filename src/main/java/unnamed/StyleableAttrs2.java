/*
 * Holds a one-element attribute id array built once at class load.
 */
package unnamed;

public final class StyleableAttrs2 {
   public static final int[] attrs;

   static {
      int[] values = new int[1];
      values[0] = 2130969832;
      attrs = values;
   }
}
