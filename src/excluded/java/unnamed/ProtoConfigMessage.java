/*
 * Message type with one list field, entries, which starts as the shared empty value. The static
 * block hands the class and its default instance to xr3.f when the class loads. j answers the
 * runtime's requests with a new instance, a MessageBuilderImpl wrapping the default, the default
 * itself, or an fs3 built from the default instance and an array that includes
 * ProtoMessageD2.class.
 */
package unnamed;

public final class ProtoConfigMessage extends xr3 implements Xr3 {
   private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
   private ProtoList entries = DefaultValues.EMPTY;

   // Answers the runtime's numbered requests.
   @Override
   public final Object j(int method, xr3 registry) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessageD2.class});
         case 3:
            return new ProtoConfigMessage();
         case 4:
            return new MessageBuilderImpl(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      xr3.f(ProtoConfigMessage.class, DEFAULT_INSTANCE);
   }
}
