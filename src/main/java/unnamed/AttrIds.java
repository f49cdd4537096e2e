/*
 * Groups fixed int constants into five public static arrays, kept as literal values with no other
 * logic.
 */
package unnamed;

public final class AttrIds {
    public static final int[] CARD_ATTRS = {16843173, 16843551, 16844359, 2130968639, 2130969433};
    public static final int[] TEXT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969274, 2130969284, 2130969285, 2130969286, 2130970277};
    public static final int[] EXTRA_ATTRS = {2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283};
    /**
     * Shares its first value, 16843173, with CARD_ATTRS.
     */
    public static final int[] SHAPE_ATTRS = {16843173, 16844052};
    public static final int[] BUTTON_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
}
