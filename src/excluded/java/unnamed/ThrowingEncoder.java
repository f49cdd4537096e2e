/*
 * Encoder that accepts nothing: every call to encode throws EncodingException naming the canonical
 * class name of its first argument.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class ThrowingEncoder implements ObjectEncoder3 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
