/*
 * Message type with one shared default instance, registered when the class loads, whose
 * dynamicMethod answers numbered requests.
 */
package unnamed;

public final class ProtoMessage10 extends GeneratedFlagBase {
   private static final ProtoMessage10 defaultInstance = new ProtoMessage10();
   private byte memoizedIsInitialized = 2;
   private double ratio;
   private int flags;
   private int count;
   private double scale;
   private double offset;
   private int sizeHint;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage10.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // Request 1 returns the memoized init flag, which is 2 until it is set. Request 2 and
      // unknown values set the flag to 1 for a non-null argument or 0 for null, then return null.
      // Request 3 gives message info, 4 a new instance, 5 a builder and 6 the default.
      switch (method - 1) {
         case 0:
            return memoizedIsInitialized;
         case 1:
         default:
            memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
            break;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            ProtoMessage10 instance = defaultInstance;
            return new RawMessageInfo(instance, "", objects);
         case 3:
            return new ProtoMessage10();
         case 4:
            return new ProtoMessageBuilder(0, defaultInstance);
         case 5:
            return defaultInstance;
      }

      return null;
   }
}
