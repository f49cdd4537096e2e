/*
 * An encoder whose encode call always throws EncodingException naming the value's canonical class
 * name, ignoring the context.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements jB1 {
    @Override
    public final void encode(Object o, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
