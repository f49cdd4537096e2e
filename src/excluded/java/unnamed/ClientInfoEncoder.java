/*
 * Encoder singleton for ClientInfo values; its static block builds a four-level chain of field-tag
 * annotations at class load and completes it.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    static {
        // Nests the field tags numbered 1 to 4 into one chain.
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        // firstTag carries 1, each append wraps it with the next number, and the outer
        // FieldTag.class ends the chain at 4.
        EncoderChain.complete(AnnotationChain.of(FieldTag.class, EncoderChain.append(AnnotationChain.of(thirdTag, EncoderChain.append(AnnotationChain.of(secondTag, EncoderChain.append(AnnotationChain.of(firstTag, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        throw null;
    }
}
