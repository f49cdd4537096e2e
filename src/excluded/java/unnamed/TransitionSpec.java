/*
 * Message class with float, long and nested fields, three fields that start as
 * DefaultValues.EMPTY, and a memoized initialization flag. Its default instance is registered when
 * the class loads, and j serves the schema, instances, a builder and the default.
 */
package unnamed;

public final class TransitionSpec extends GeneratedFlagBase {
   private static final TransitionSpec DEFAULT_INSTANCE = new TransitionSpec();
   private int bitField0;
   private RectMessage bind;
   private float onEvent;
   private float onUpdate;
   private float run;
   private float startValue;
   private float endValue;
   private long startTime;
   private long endTime;
   private long duration;
   private float progress;
   private TransitionDetail detail;
   /**
    * 2 means not yet computed; the default branch of j stores 0 or 1, and code 1 returns the
    * stored value.
    */
   private byte memoizedIsInitialized = 2;
   private MessageField primaryColor = DefaultValues.EMPTY;
   /**
    * All three fields start as the same EMPTY object, because field initializers run in order and
    * each one copies the field above it.
    */
   private MessageField secondaryColor = primaryColor;
   private MessageField hide = secondaryColor;

   static {
      xr3.f(TransitionSpec.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int i, xr3 xr) {
      switch(i - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = new Object[]{"", "", "", TimeoutConfig.class, "", "", "", "", "", TransitionEntry.class, "", ValueProtoMessage2.class, "", "", "", "", "", ""};
         return new fs3(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new TransitionSpec();
      case 4:
         return new SharedBuilder(0, DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Every other code, including 2, records whether xr was given: 1 for an object and 0 for
         // null.
         this.memoizedIsInitialized = xr == null ? (byte) 0 : (byte) 1;
         return null;
      }
   }
}
