/*
 * Abstract boolean flag source exposing a shared BooleanFlag constructed with true.
 */
package unnamed;

public abstract class FlagSource {
   public static final BooleanFlag enabledFlags = new BooleanFlag(true);

   static {
      new BooleanFlag(false);
   }

   public abstract boolean isEnabled();
}
