/*
 * Holds one shared encoder instance. Its class initializer builds a field descriptor for
 * ProtoModel with tag 2 and a protobuf annotation numbered 1, and passes it to
 * CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder2 implements ObjectEncoder3 {
  public static final EventEncoder2 INSTANCE;

  static {
    INSTANCE = new EventEncoder2();
    Class<ProtoModel> c = ProtoModel.class;
    CharSequenceAppender.append(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(c, new ProtobufAnnotation(1)), 2)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    EmptyStub q = (EmptyStub) obj;
    throw null;
  }
}
