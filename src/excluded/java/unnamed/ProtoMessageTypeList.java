/*
 * Message type holding a single fieldTypes list, empty until set; its default instance is
 * registered when the class loads, and dynamicMethod answers base-class requests by integer code.
 */
package unnamed;

public final class ProtoMessageTypeList extends ProtoMessageBase implements ProtoMessageAccessor {
   private MessageField fieldTypes = DefaultValues.EMPTY;
   private static final ProtoMessageTypeList DEFAULT_INSTANCE = new ProtoMessageTypeList();

   static {
      ProtoMessageBase.registerDefaultInstance(ProtoMessageTypeList.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase arg) {
      switch(method) {
      case 1:
         return (byte)1;
      case 3:
         // The schema objects pass ProtoFieldType.class alongside the string entry.
         Object[] objects = new Object[]{"", ProtoFieldType.class};
         return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return new ProtoMessageTypeList();
      case 5:
         return new ProtoSerializedTypeList(DEFAULT_INSTANCE);
      case 6:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
