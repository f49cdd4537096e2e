/*
 * Message type with one string field and four int fields, which start as the empty string and
 * zero. j shifts the request number down by one before switching, so request 4 lands on case 3 and
 * gets a new instance, 5 a DefaultInstanceBuilder and 6 the shared default. Request 3 gets an fs3
 * built from the default and an array holding both enum verifier instances. Request 2 and unknown
 * numbers get null.
 */
package unnamed;

public final class ProtoMessage6 extends xr3 implements Xr3 {
   private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
   private String textField = "";
   private int intField1;
   private int intField2;
   private int intField3;
   private int intField4;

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
            return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", FirstEnumVerifier.INSTANCE, "", SecondEnumVerifier.INSTANCE, "", ""});
         case 3:
            return new ProtoMessage6();
         case 4:
            return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      xr3.f(ProtoMessage6.class, DEFAULT_INSTANCE);
   }
}
