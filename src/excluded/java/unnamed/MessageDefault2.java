/*
 * Defines a message type with one int and four float fields, and registers a shared default
 * instance with xr3 at class load. Through j the runtime gets new instances, a Pi3 builder, the
 * default instance or the field layout.
 */
package unnamed;

public final class MessageDefault2 extends xr3 implements Xr3 {
   private static final MessageDefault2 DEFAULT_INSTANCE;
   private int zbd;
   private float zbe;
   private float zbf;
   private float zbg;
   private float zbh;

   static {
      MessageDefault2 defaultInstance = new MessageDefault2();
      DEFAULT_INSTANCE = defaultInstance;
      xr3.f(MessageDefault2.class, defaultInstance);
   }

   // Answers the message runtime's requests by index.
   @Override
   public final Object j(int request, xr3 message) {
      // Request numbers start at 1: 3 yields the fs3 layout over five field entries, 4 a new
      // message and 6 the default instance.
      switch(request - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         MessageDefault2 defaultInstance = DEFAULT_INSTANCE;
         return new fs3(defaultInstance, "", objects);
      case 3:
         return new MessageDefault2();
      case 4:
         return new Pi3(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
