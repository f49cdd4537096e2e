/*
 * Message type holding one repeated entries_ field with EntryMessage elements, and a default
 * instance registered with xr3 at class load. Its j method maps operation codes to constants, new
 * instances or wrappers around that default.
 */
package unnamed;

public final class EntryListMessage3 extends xr3
    implements Xr3 {

  private static final EntryListMessage3 DEFAULT_INSTANCE;
  static {
    EntryListMessage3 defaultInstance = new EntryListMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(
        EntryListMessage3.class, defaultInstance);
  }

  /**
   * Every new instance starts with the same MessageFieldDefaults.EMPTY object rather than a list
   * of its own.
   */
  private MessageField entries_ = MessageFieldDefaults.EMPTY;

  // Dispatches on the operation code supplied by the message runtime.
  @Override
  public final Object j(
      int method,
      xr3 arg) {
    switch (method) {
      case 1: {
        // Case 1 always answers 1 here; no memoized byte is kept.
        return (byte) 1;
      }
      case 3: {
        return new fs3(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", EntryMessage.class});
      }
      case 4: {
        return new EntryListMessage3();
      }
      case 5: {
        return new ForwardingCache(DEFAULT_INSTANCE);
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
