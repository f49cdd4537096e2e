/*
 * Message class with seven nested message fields, a boolean flag and a bit field. It registers its
 * default instance when the class loads and serves fresh instances, a builder and a schema object
 * through j.
 */
package unnamed;

public final class EventMessage extends xr3 implements Xr3 {
   private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
   private int bitField0;
   private ListMessage2 sessionInfo;
   private DeviceInfoMessage deviceInfo;
   private ScaleMessage appInfo;
   private NetworkInfoMessage networkInfo;
   private boolean enabled;
   private CounterMessage3 logInfo;
   private MetricInfoMessage metricInfo;
   private ExtraInfoMessage extraInfo;

   static {
      xr3.f(EventMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int i, xr3 xr) {
      // i is one-based: 1 gives the byte 1, 3 a schema built from the nine-element array, 4 a new
      // instance, 5 a builder over the default and 6 the default itself; 2 and all other codes
      // give null.
      switch(i - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
         return new fs3(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new EventMessage();
      case 4:
         return new WrappedMessageBuilder2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
