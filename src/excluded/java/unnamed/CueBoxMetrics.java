/*
 * Defines a message with an int flags field and four float box edges. No constructor is declared,
 * so every field starts at zero. dynamicMethod answers numbered operations against the shared
 * default instance registered at class load.
 */
package unnamed;

public final class CueBoxMetrics extends GeneratedMessage implements MessageOrBuilder {
   private static final CueBoxMetrics DEFAULT_INSTANCE = new CueBoxMetrics();
   private int flags;
   private float left;
   private float bottom;
   private float right;
   private float top;

   static {
      GeneratedMessage.registerDefaultInstance(CueBoxMetrics.class, DEFAULT_INSTANCE);
   }

   // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // Codes 1, 3, 4, 5 and 6 map to initialization state, info, new instance, builder and
      // default instance. Code 2 and any code above 6 return null.
      --method;
      if(method != 0) {
         if(method != 2) {
            if(method != 3) {
               if(method != 4) {
                  if(method != 5) {
                     message = null;
                  } else {
                     message = DEFAULT_INSTANCE;
                  }

                  return message;
               } else {
                  return new ProtoBuilder3(DEFAULT_INSTANCE);
               }
            } else {
               return new CueBoxMetrics();
            }
         } else {
            // The array has five entries, matching the five instance fields in count.
            Object[] objects = new Object[]{"", "", "", "", ""};
            message = DEFAULT_INSTANCE;
            return new RawMessageInfo(message, "", objects);
         }
      } else {
         // Initialization is always reported as 1, with no fields checked.
         return Byte.valueOf((byte)1);
      }
   }
}
