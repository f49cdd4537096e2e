/*
 * Message with flags, a name that starts empty and three long values. One default instance is
 * registered when the class loads.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessage implements MessageOrBuilder {
   private static final ProtoRecord DEFAULT_INSTANCE;
   private int flags;
   private String name = "";
   private long thirdValue;
   private long secondValue;
   private long firstValue;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // With codes shifted by one, 1 gives the byte 1, 3 gives message info, 4 a new instance, 5 a
      // ProtoBridge, 6 the default instance, and any other code gives null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoRecord();
         case 4:
            return new ProtoBridge(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE = new ProtoRecord());
   }
}
