/*
 * Holds one shared encoder instance. Its class initializer passes a map from ProtoModel to a
 * protobuf annotation numbered 1 to CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class ObjectEncoder implements ObjectEncoder3 {
  public static final ObjectEncoder INSTANCE;

  static {
    INSTANCE = new ObjectEncoder();
    CharSequenceAppender.append(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    EncodedMessage message = (EncodedMessage) obj;
    throw null;
  }
}
