/*
 * Holds four float fields and a bit field, registers a shared default instance when the class
 * loads, and answers the j dispatch with a marker byte, a schema object, new instances, a builder
 * or the default.
 */
package unnamed;

public final class BoundsMessage extends xr3 implements Xr3 {
   private static final BoundsMessage DEFAULT_INSTANCE = new BoundsMessage();
   private int bitField0;
   private float bottom;
   private float left;
   private float right;
   private float top;

   static {
      xr3.f(BoundsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int i, xr3 xr) {
      // Codes are one-based, so case 0 means i of 1; an i of 2 and any unmatched code return null.
      switch(i - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new fs3(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new BoundsMessage();
      case 4:
         return new ProtoWrapperBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
