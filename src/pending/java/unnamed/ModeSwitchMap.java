/*
 * Holds a table sized to ModeHolder.Mode.VALUES; the static block fills positions 3, 4, 2, 5, 6, 0
 * and 1 with 1 through 7 in that order. Each store sits in its own try that catches
 * NoSuchFieldError, and unlisted positions stay 0.
 */
package unnamed;

// Lookup table filled with fixed case labels at fixed positions.
public final class ModeSwitchMap {
    public static final int[] ORDINALS = new int[((int[]) ModeHolder.Mode.VALUES.clone()).length];

    static {
        try {
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
