/*
 * Message type with a boolean flag and a string name that defaults to empty, and a default
 * instance registered with xr3 when the class loads. Its j method answers operation codes with
 * constants, new instances or a DefaultInstanceBuilder around that default.
 */
package unnamed;

public final class NamedFlagMessage extends xr3
    implements Xr3 {

  private static final NamedFlagMessage DEFAULT_INSTANCE;
  static {
    NamedFlagMessage defaultInstance = new NamedFlagMessage();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(
        NamedFlagMessage.class, defaultInstance);
  }

  private boolean flag_;
  private String name_ = "";

  // Dispatches on the operation code supplied by the message runtime.
  @Override
  public final Object j(
      int method,
      xr3 arg) {
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        return new fs3(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", ""});
      }
      case 4: {
        return new NamedFlagMessage();
      }
      case 5: {
        // Case 4 makes a fresh message, whereas this case wraps the shared default instance.
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

}
