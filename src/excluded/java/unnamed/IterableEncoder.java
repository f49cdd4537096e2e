/*
 * Encoder for iterables that hands each element, in iteration order, to one wrapped element
 * encoder using the same context.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class IterableEncoder extends ValueEncoder {
    public final ValueEncoder elementEncoder;

    public IterableEncoder(ValueEncoder valueEncoder) {
        this.elementEncoder = valueEncoder;
    }

    @Override
    public final void encode(ValueEncoderContext valueEncoderContext, Object obj) throws IOException {
        Iterable iterable = (Iterable) obj;
        // A null iterable encodes as nothing instead of failing, just as an empty one does.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.elementEncoder.encode(valueEncoderContext, it.next());
            }
        }
    }
}
