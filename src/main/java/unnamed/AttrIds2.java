/*
 * Exposes one fixed int array as a shared static constant; arrays are mutable, so a write affects
 * every reader.
 */
package unnamed;

public final class AttrIds2 {
  public static final int[] attrIds =
      new int[] {
        16843071,
        16843072,
        2130968781,
        2130968782,
        2130968783,
        2130968785,
        2130968786,
        2130968787,
        2130969019,
        2130969020,
        2130969022,
        2130969023,
        2130969025
      };
}
