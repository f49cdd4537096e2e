/*
 * Encodes exactly one value per instance through the ProtobufDataEncoder, using the field
 * descriptor and null-skipping flag that must be set on the public fields before encoding.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContextImpl implements AY2 {
   public final ProtobufDataEncoder output;
   public zs0 fieldDescriptor;
   /**
    * Set by the first encode and never cleared in this class, so any second encode on the same
    * instance throws EncodingException.
    */
   public boolean hasValue = false;
   public boolean ignoreNull = false;

   public ValueEncoderContextImpl(ProtobufDataEncoder protobufdataencoder) {
      output = protobufdataencoder;
   }

   @Override
   public final AY2 Code(String value) throws IOException {
      if (hasValue) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         hasValue = true;
         zs0 descriptor = fieldDescriptor;
         boolean skipNull = ignoreNull;
         output.encodeObject(descriptor, value, skipNull);
         return this;
      }
   }

   @Override
   public final AY2 Z(boolean value) throws IOException {
      if (hasValue) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         hasValue = true;
         zs0 descriptor = fieldDescriptor;
         boolean skipNull = ignoreNull;
         // Booleans are written as ints: true as 1 and false as 0.
         output.encodeInt(descriptor, value ? 1 : 0, skipNull);
         return this;
      }
   }
}
