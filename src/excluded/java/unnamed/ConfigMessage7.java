/*
 * Message class with a version and three string fields, each with a getter. A single default
 * instance is registered in the static block. All framework requests go through dynamicMethod,
 * which picks a result by its index. The parser is built lazily and shared.
 */
package unnamed;

public final class ConfigMessage7 extends LiteMessage<ConfigMessage7, ConfigMessage7.ConfigMessageBuilder> implements MessageShape {
  private static volatile MessageParser<ConfigMessage7> PARSER;
  private static final ConfigMessage7 DEFAULT_INSTANCE = new ConfigMessage7();
  /**
   * Not read or written anywhere in the code shown.
   */
  private int bitField0_;
  private int version_;
  private String appName_ = "";
  private String packageName_ = "";
  private String gmpAppId_ = "";

  static {
    LiteMessage.registerDefaultInstance(ConfigMessage7.class, DEFAULT_INSTANCE);
  }

  public static ConfigMessage7 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // method is 1-based, so 0 or a value past the table length throws
    // ArrayIndexOutOfBoundsException before the switch runs.
    switch (MethodIndex.VALUES[method - 1]) {
      case 1:
        return new ConfigMessage7();
      case 2:
        // Builders always start from the shared default instance.
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      case 3: {
        Object[] objects = {"", "", "", "", ""};
        ConfigMessage7 defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked locking: the volatile field is read once without a lock and read again
        // under the class lock. Two racing callers therefore still share one parser.
        MessageParser payLoad = PARSER;
        if (payLoad == null) {
          synchronized (ConfigMessage7.class) {
            payLoad = PARSER;
            if (payLoad == null) {
              payLoad = new LiteMessage.DefaultParser<>();
              PARSER = payLoad;
            }
          }
        }
        return payLoad;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        // Any mapped value other than 1 to 7 is rejected.
        throw new UnsupportedOperationException();
    }
  }

  public final int getVersion() {
    return version_;
  }

  public final String getPackageName() {
    return packageName_;
  }

  public final String getAppName() {
    return appName_;
  }

  public static final class ConfigMessageBuilder extends LiteMessage.Builder<ConfigMessage7, ConfigMessageBuilder> implements MessageShape {

    public ConfigMessageBuilder(LiteMessage message) {
      super(message);
    }
  }
}
