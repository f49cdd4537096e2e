/*
 * Lookup table sized to SwitchedEnum's constant count; slot 1 maps to switch case 1.
 */
package unnamed;

public final class EnumSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$SwitchedEnum = new int[SwitchedEnum.values().length];

    static {
        try {
            $SwitchMap$unnamed$SwitchedEnum[1] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
