package unnamed;

public final class FlagSupplier implements Supplier4 {
  public static final FlagSupplier INSTANCE = new FlagSupplier();

  public final SupplierUtils.InstanceSupplier delegate;

  public FlagSupplier() {
    GmsFeatureFlags flags = new GmsFeatureFlags();
    delegate = new SupplierUtils.InstanceSupplier<>(flags);
  }

  // Touches the flags so that they are created; always returns true.
  public static boolean ensureInitialized() {
    INSTANCE.get();
    return true;
  }

  @Override
  public final Object get() {
    return (MeasurementFeatureFlags) delegate.instance;
  }
}
