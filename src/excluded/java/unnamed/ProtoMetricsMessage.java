/*
 * Message type with a status field that starts at ProtoDefaultStatus.EMPTY; dispatchMethod answers
 * the base class's numbered requests. One default instance is created and registered with
 * ProtoMessage when the class loads.
 */
package unnamed;

public final class ProtoMetricsMessage extends ProtoMessage implements ProtoMessageOrBuilder {
   private static final ProtoMetricsMessage DEFAULT_INSTANCE;
   private int zbd;
   private float zbf;
   private ProtoSettingsMessage zbg;
   private long zbh;

   /**
    * Starts at the shared EMPTY status rather than null.
    */
   private ProtoDefaultStatus zbe = ProtoDefaultStatus.EMPTY;

   @Override
   public final Object dispatchMethod(int method, ProtoMessage other) {
      // Shifted by one: 1 returns the byte 1, 3 a field table with five entries, 4 a new message,
      // 5 a builder over the default, 6 the default; 2 and others give null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
         return new ProtoMetricsMessage();
      case 4:
         return new ProtoMetricsMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      // Runs once at class load and registers the instance that case 6 returns.
      ProtoMetricsMessage instance = new ProtoMetricsMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(ProtoMetricsMessage.class, instance);
   }
}
