/*
 * Fallback encoder that rejects every value with an EncodingException naming its canonical class.
 * A null value raises a NullPointerException first, and a class with no canonical name is reported
 * as "null".
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements ObjectEncoder3<Object> {

   @Override
   public final void encode(Object o, EncodingContext context) {
      throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(o.getClass().getCanonicalName())));
   }
}
