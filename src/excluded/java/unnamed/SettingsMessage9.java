/*
 * Protobuf-lite style message. Its dispatch method j returns, depending on the operation, the
 * initialization flag, the schema info, a new instance, a factory or the shared default instance.
 * The static block creates that default instance and passes it to xr3.f.
 */
package unnamed;

public final class SettingsMessage9 extends GeneratedFlagBase {
  private int kind_;
  private float weight_;
  private boolean active_;
  private int flags_;
  private int bitField0_;
  private SettingsValue primaryValue_;
  private SettingsValue secondaryValue_;
  private SettingsValue fallbackValue_;
  private float ratio_;
  private float threshold_;
  private boolean enabled_;
  private int minCount_;
  private int maxCount_;
  private boolean strict_;
  private SettingsDetails details_;
  private boolean visible_;
  private int version_;
  private int priority_;
  private int limit_;
  private SettingsFeatures features_;
  /**
   * Starts at 2. Case 0 of j returns it, and j's default branch overwrites it with 1 for a
   * non-null arg or 0 otherwise.
   */
  private byte memoizedIsInitialized = 2;
  /**
   * All four list fields start out as the same es3.B reference, copied along the chain of
   * initializers.
   */
  private Er3 entries_ = es3.B;
  private String name_ = "";
  private Er3 groups_ = entries_;
  private Er3 overrides_ = groups_;
  private String label_ = "";
  private Er3 history_ = overrides_;

  // Protobuf-lite dispatch: the operation index minus one selects the action
  @Override
  public final Object j(int method, xr3 arg) {
    // Tracing method values: 1 returns the flag, 3 the schema info, 4 a new message, 5 the factory
    // and 6 the default instance. Method 2, or any value outside 1 to 6, falls to default.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2: {
          // The order of the entries is significant, because fs3 receives them positionally
          // together with info.
          Object[] objects = new Object[] {
            "", "", SettingsItem.class, "", "", "", "", "", SettingsRule.class, "", "", "",
            SettingsOption.class, "", "", SettingsRecord.class, "", "", "", "", "", "", "", "", "",
            "", "", SettingsKind.VERIFIER, "", "", ""
          };
          String info = "";
          return new fs3(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new SettingsMessage9();
      }
      case 4: {
        return new MessageFactory(0, DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        this.memoizedIsInitialized = (arg == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private static final SettingsMessage9 DEFAULT_INSTANCE;
  static {
    // The instance is assigned to DEFAULT_INSTANCE before the call to xr3.f, so cases 2, 4 and 5
    // of j all see the same object.
    SettingsMessage9 defaultInstance = new SettingsMessage9();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(SettingsMessage9.class, defaultInstance);
  }
}
