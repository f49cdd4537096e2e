/*
 * Message with a flags field and a nested config message. One default instance is created and
 * registered when the class loads, and dynamicMethod answers requests by code.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessage implements MessageOrBuilder {
   private static final ProtoMessage5 DEFAULT_INSTANCE;
   private int flags;
   private StringFieldMessage config;

   public static ProtoMessage5 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // Codes are shifted down by one. 1 gives the byte 1, 3 gives message info, 4 a new instance,
      // 5 a builder, 6 the default instance, and 2 or any other code gives null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage5();
         case 4:
            return new WrappedMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE = new ProtoMessage5());
   }
}
