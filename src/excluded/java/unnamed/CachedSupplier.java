/*
 * Exposes one shared FlagValues object, made by a FlagValuesFactory held inside a Memoized
 * wrapper.
 */
package unnamed;

public final class CachedSupplier implements Supplier4 {
   public static final CachedSupplier INSTANCE = new CachedSupplier();
   public final Memoizers.Memoized provider;

   public CachedSupplier() {
      FlagValuesFactory factory = new FlagValuesFactory();
      provider = new Memoizers.Memoized<>(factory);
   }

   @Override
   public final Object get() {
      // Reads the wrapper's value field directly and casts it to FlagValues.
      return (FlagValues) provider.value;
   }
}
