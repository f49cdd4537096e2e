/*
 * Generated-message class holding a float value, a unit that starts as ProtoDefaultStatus.EMPTY
 * and a presence bit field. One shared default instance is registered with GeneratedMessage when
 * the class loads.
 */
package unnamed;

public final class FloatSetting extends GeneratedMessage implements MessageOrBuilder {
   private static final FloatSetting DEFAULT_INSTANCE;
   private int bitField0;
   private ProtoDefaultStatus unit;
   private float value;

   static {
      FloatSetting defaultInstance = new FloatSetting();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(FloatSetting.class, defaultInstance);
   }

   public FloatSetting() {
      this.unit = ProtoDefaultStatus.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Dispatches on method - 1. 0 reports initialized, 2 gives the message info, 3 a new
      // instance, 4 a builder seeded with the default, and 5 the default itself. 1 and unknown
      // values return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         return null;
      case 2:
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
         return new FloatSetting();
      case 4:
         return new FloatSettingBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
