/*
 * Message type whose shared default instance is registered with ProtoMessageBase when the class
 * loads; dynamicMethod answers the base class's requests by integer code.
 */
package unnamed;

public final class BytesMessageProto extends ProtoMessageBase implements ProtoMessageAccessor {
   private static final BytesMessageProto DEFAULT_INSTANCE = new BytesMessageProto();
   private int flags;
   private ProtoMessageType unknownFields = ProtoByteStrings.EMPTY;
   private ProtoDefaultStatus status = ProtoDefaultStatus.DEFAULT;

   static {
      ProtoMessageBase.registerDefaultInstance(BytesMessageProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase arg) {
      // Code 1 yields the constant byte 1, 3 schema info over the default instance, 4 a fresh
      // instance, 5 a wrapper of the default, 6 the default itself; other codes yield null.
      switch(method) {
      case 1:
         return (byte)1;
      case 3:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return new BytesMessageProto();
      case 5:
         return new ProtoSerializedForm(DEFAULT_INSTANCE);
      case 6:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
