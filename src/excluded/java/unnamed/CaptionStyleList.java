/*
 * Defines a message with four message-typed style fields, all starting from the same empty value.
 * dynamicMethod answers numbered operations: it reports initialization, describes the fields
 * through a RawMessageInfo built on the shared default instance, creates instances or a builder
 * wrapper, or returns the default itself.
 */
package unnamed;

public final class CaptionStyleList extends GeneratedMessage implements MessageOrBuilder {
   private static final CaptionStyleList DEFAULT_INSTANCE = new CaptionStyleList();
   private MessageField primaryStyle;
   private MessageField quaternaryStyle;
   private MessageField secondaryStyle;
   private MessageField tertiaryStyle;

   static {
      GeneratedMessage.registerDefaultInstance(CaptionStyleList.class, DEFAULT_INSTANCE);
   }

   public CaptionStyleList() {
      // All four fields hold the same empty reference until one is replaced.
      MessageField empty = DefaultValues.EMPTY;
      this.primaryStyle = empty;
      this.secondaryStyle = empty;
      this.tertiaryStyle = empty;
      this.quaternaryStyle = empty;
   }

   // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // After the decrement, codes 1, 3, 4, 5 and 6 map to initialization state, info, new
      // instance, builder and default instance. Any other code returns null: code 2 becomes 1 and
      // falls through to message = null.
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
                  return new ForwardingWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new CaptionStyleList();
            }
         } else {
            // The array holds four class references, ConfigProtoMessage, Style2Message,
            // Style3Message and TrackedEventMessage, each preceded by a string entry.
            Object[] objects = new Object[]{"", ConfigProtoMessage.class, "", Style2Message.class, "", Style3Message.class, "", TrackedEventMessage.class};
            message = DEFAULT_INSTANCE;
            return new RawMessageInfo(message, "", objects);
         }
      } else {
         // Initialization is reported as 1 unconditionally, since no field is checked.
         return Byte.valueOf((byte)1);
      }
   }
}
