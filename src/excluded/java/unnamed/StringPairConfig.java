/*
 * Generated message with two string fields, first and second, both defaulting to empty. It also
 * has a presence bit field and a shared default instance registered at class load.
 */
package unnamed;

public final class StringPairConfig extends GeneratedMessage implements MessageOrBuilder {
   private static final StringPairConfig DEFAULT_INSTANCE;
   private int bitField0;
   private String first;
   private String second;

   static {
      StringPairConfig defaultInstance = new StringPairConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(StringPairConfig.class, defaultInstance);
   }

   public StringPairConfig() {
      this.first = "";
      this.second = "";
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Selector 0 always reports initialized as 1. 3 and 4 give a new instance and a
      // MessageBuilder3 seeded with the default. 1 and unknown selectors return null.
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
         return new StringPairConfig();
      case 4:
         return new MessageBuilder3(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
