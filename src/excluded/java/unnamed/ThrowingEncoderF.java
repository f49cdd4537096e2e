/*
 * Singleton encoder for ProtoEntry. The static initializer builds a FieldSpec from nested
 * annotation maps tagged 1, 2 and 3. encode never returns normally, because throw null raises a
 * NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class ThrowingEncoderF implements ObjectEncoder3<ProtoEntry> {

   public static final ThrowingEncoderF INSTANCE = new ThrowingEncoderF();

   static {
      FieldSpec.of(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)));
   }

   @Override
   public final void encode(ProtoEntry obj, EncodingContext context) throws IOException {
      throw null;
   }
}
