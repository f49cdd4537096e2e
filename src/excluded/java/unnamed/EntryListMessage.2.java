package unnamed;

public final class EntryListMessage extends xr3
    implements Xr3 {

  private static final EntryListMessage DEFAULT_INSTANCE;
  static {
    EntryListMessage defaultInstance = new EntryListMessage();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(
        EntryListMessage.class, defaultInstance);
  }

  private MessageField entries_ = MessageFieldDefaults.EMPTY;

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
            new Object[] {"", EntryMessage.class});
      }
      case 4: {
        return new EntryListMessage();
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
