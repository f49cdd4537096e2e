/*
 * Message type with a string, a list, a sub-message and two int fields, sharing one default
 * instance that is registered at class load.
 */
package unnamed;

public final class ProtoStringMessage extends ProtoMessageBase implements ProtoMessageMarker {
  private int bitField0;
  private String name = "";
  private ProtoList tags = ProtoListImpl.EMPTY;
  private ProtoSubMessage detail;
  private int count;
  private int flags;

  private static final ProtoStringMessage DEFAULT_INSTANCE;

  /**
   * 2 means not yet known; the default branch sets this to 1 or 0, and slot 0 reports it.
   */
  private byte memoizedIsInitialized = 2;

  static {
    ProtoStringMessage defaultInstance = new ProtoStringMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ProtoStringMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase arg) {
    // The slots match the float message except 0, which returns the memoized flag, and 4, which
    // returns a lite builder.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        return new ProtoSchemaInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", "", "", "", "", ProtoFieldType2.INSTANCE});
      case 3:
        return new ProtoStringMessage();
      case 4:
        return new MessageBuilderLite(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Unmatched methods record initialization: a non-null arg stores 1 and a null arg stores
        // 0.
        memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
        return null;
    }
  }
}
