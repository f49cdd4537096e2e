/*
 * Provides a singleton ObjectEncoder whose static initializer registers a ProtoField-keyed map
 * carrying a ProtobufAnnotation of 1 under tag 2. encode casts its input to ProtoModel and then
 * throws a NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class ThrowingEncoder2
  implements ObjectEncoder
{
  public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

  static {
    Class<ProtoField> fieldClass = ProtoField.class;
    CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoField.class, AnnotationMaps.withTag(TelemetryHooks.createSingletonMap(fieldClass, new ProtobufAnnotation(1)), 2)));
  }

  public ThrowingEncoder2() {}

  @Override
  public final void encode(Object paramObject, Object paramObjectEncoderContext)
    throws IOException
  {
    paramObject = (ProtoModel)paramObject;
    throw null;
  }
}
