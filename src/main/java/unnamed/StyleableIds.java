/*
 * Holds two constant integer tables, one of two entries and one of seven.
 */
package unnamed;

public final class StyleableIds {
    public static final int[] PAIR_IDS = {2130969432, 2130970027};

    public static final int[] ATTRIBUTE_IDS = {16842931, 2130969449, 2130969450, 2130969451, 2130969500, 2130969510, 2130969511};
}
