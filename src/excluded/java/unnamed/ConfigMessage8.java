/*
 * A message with a bit field, a mode, a level and a label. A static default instance, built and
 * registered when the class loads, backs newBuilder and the dynamicMethod lookups.
 */
package unnamed;

public final class ConfigMessage8 extends GeneratedMessage implements MessageOrBuilder {
  private int bitField;
  private int modeValue;
  private int level;
  private String label;

  private static final ConfigMessage8 DEFAULT_INSTANCE;

  /**
   * Level starts at 2 and the label at an empty string, while the other fields keep zero.
   */
  public ConfigMessage8() {
    this.level = 2;
    this.label = "";
  }

  public static ConfigMessage8Builder newBuilder() {
    return (ConfigMessage8Builder) ((ConfigMessage8Builder) DEFAULT_INSTANCE.createBuilder());
  }

  public static void setMode(ConfigMessage8 configMessage8, int i) {
    // Stores the mode one below the given number, so setMode(m, 3) keeps 2, and sets bit 1 of the
    // bit field.
    configMessage8.modeValue = i - 1;
    configMessage8.bitField |= 1;
  }

  static {
    ConfigMessage8 defaultInstance = new ConfigMessage8();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ConfigMessage8.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
    // The selector is shifted down by one: selector 1 returns the byte 1, 4 a new message, 5 a
    // typed builder, 6 the default instance; 2 and unknown selectors give null.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", ""});
      case 3:
        return new ConfigMessage8();
      case 4:
        return new ConfigMessage8Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
