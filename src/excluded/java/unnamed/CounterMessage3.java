/*
 * A message with a bit field and a single counter. Its default instance is registered at class
 * load and returned by dynamicMethod.
 */
package unnamed;

public final class CounterMessage3 extends GeneratedMessage implements MessageOrBuilder {
  private int bitField;
  private int counter;

  private static final CounterMessage3 DEFAULT_INSTANCE;

  static {
    CounterMessage3 defaultInstance = new CounterMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CounterMessage3.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
    // Uses the same shift by one, but selector 5 returns a plain MessageBuilderLite over the
    // default instance rather than a typed builder.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new CounterMessage3();
      case 4:
        return new MessageBuilderLite(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
