/*
 * A lookup table sized to the number of wN3 values. Positions 0 to 3 map to the case numbers 1 to
 * 4, and any further slots stay 0.
 */
package unnamed;

public final class EnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$wN3 = new int[wN3.values().length];

   static {
      // Each store has its own guard, so a NoSuchFieldError stops only that entry and leaves its
      // slot at 0.
      try {
         $SwitchMap$unnamed$wN3[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$wN3[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$wN3[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$wN3[3] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
