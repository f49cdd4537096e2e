/*
 * Message type with four float fields and a presence bit field. Its single default instance is
 * created and registered with the base class when the class loads.
 */
package unnamed;

public final class ProtoFloatQuadMessage extends ProtoMessageBase implements ProtoMessageMarker {
  private int bitField0;
  private float v1;
  private float v2;
  private float v3;
  private float v4;

  private static final ProtoFloatQuadMessage DEFAULT_INSTANCE;

  static {
    ProtoFloatQuadMessage defaultInstance = new ProtoFloatQuadMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ProtoFloatQuadMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase arg) {
    // Dispatches on method minus one: 0 reports initialized as 1, 2 gives schema info, 3 a new
    // instance, 4 a builder wrapper and 5 the default; anything else returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
      case 3:
        return new ProtoFloatQuadMessage();
      case 4:
        return new ForwardingWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
