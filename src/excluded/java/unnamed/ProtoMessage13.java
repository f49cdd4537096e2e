/*
 * Message type whose single default instance is created and registered with GeneratedMessage when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage13 extends GeneratedMessage implements MessageOrBuilder {
  private static final ProtoMessage13 DEFAULT_INSTANCE;
  private int bits;
  private int size;
  private ModeMessage payload;

  static {
    ProtoMessage13 protoMessage13 = new ProtoMessage13();
    DEFAULT_INSTANCE = protoMessage13;
    GeneratedMessage.registerDefaultInstance(ProtoMessage13.class, protoMessage13);
  }

  @Override
  public final Object dynamicMethod(int i, GeneratedMessage extra) {
    // Dispatches on i - 1: 0 gives byte 1, 2 the message info, 3 a new instance, 4 a builder over
    // the default, and 5 the default itself. Any other value, including 1, gives null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE, "", new Object[] {"", "", ModeVerifier.INSTANCE, ""});
      case 3:
        return new ProtoMessage13();
      case 4:
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
