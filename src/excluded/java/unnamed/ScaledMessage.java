/*
 * A message with a bit field, a float ratio and a payload object, and a default instance
 * registered when the class loads.
 */
package unnamed;

public final class ScaledMessage extends GeneratedMessage implements MessageOrBuilder {
  private int bitField = 0;

  private static final ScaledMessage DEFAULT_INSTANCE;
  private float ratio;
  private Object payload;

  static {
    ScaledMessage defaultInstance = new ScaledMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ScaledMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      // Message info is built from the default instance, with three string entries and
      // FlagsMessage.class as the fourth table entry.
      case 2:
        Object[] objArr = new Object[4];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = FlagsMessage.class;
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new ScaledMessage();
      case 4:
        // Selector 5 wraps the default instance in a PartialMessageWrapper. Selector 6 returns the
        // instance itself, and unknown selectors give null.
        return new PartialMessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
