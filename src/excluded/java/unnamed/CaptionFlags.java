/*
 * Holds one byte flag, starting at 2, that dynamicMethod reads back and overwrites. A single
 * shared default instance is created and registered when the class loads, and the builder, info
 * and default-instance operations all refer to it.
 */
package unnamed;

public final class CaptionFlags extends GeneratedFlagBase {
   private static final CaptionFlags DEFAULT_INSTANCE = new CaptionFlags();
   private byte flag;

   static {
      GeneratedMessage.registerDefaultInstance(CaptionFlags.class, DEFAULT_INSTANCE);
   }

   public CaptionFlags() {
      // Until dynamicMethod reaches its default branch, operation 1 reports 2; afterwards it
      // reports 0 or 1.
      this.flag = 2;
   }

   // Dispatches on the requested operation; any other operation stores whether a message was passed.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // Codes are shifted down by one, so code 2 lands on the unlisted case 1 and reaches the
      // default branch: a call (2, null) sets the flag to 0.
      switch(method - 1) {
      case 0:
         return Byte.valueOf(this.flag);
      case 2:
         CaptionFlags defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", null);
      case 3:
         return new CaptionFlags();
      case 4:
         MessageBuilder builder = new MessageBuilder(0, DEFAULT_INSTANCE);
         return builder;
      case 5:
         // The incoming message is replaced, so the shared default is returned whatever was
         // passed.
         message = DEFAULT_INSTANCE;
         return message;
      default:
         byte initialized;
         if(message == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.flag = initialized;
         return null;
      }
   }
}
