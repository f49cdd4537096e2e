/*
 * Generated message with two sub-message fields, primary and secondary, plus a presence bit field.
 * Both fields start null, and a shared default instance is registered at class load.
 */
package unnamed;

public final class NestedConfig extends GeneratedMessage implements MessageOrBuilder {
   private static final NestedConfig DEFAULT_INSTANCE;
   private int bitField0;
   private LiteMessageC primary;
   private ProtoSettingsBlock secondary;

   static {
      NestedConfig defaultInstance = new NestedConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(NestedConfig.class, defaultInstance);
   }

   public NestedConfig() {
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Selector 0 always reports initialized. 4 returns a SizedMessageWrapper seeded with the
      // default instance. 1 and unknown selectors return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new NestedConfig();
      case 4:
         return new SizedMessageWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
