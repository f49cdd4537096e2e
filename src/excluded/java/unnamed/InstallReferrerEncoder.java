/*
 * Singleton encoder for EncodedRecord objects. Its static setup chains three field descriptors,
 * tagged 1, 2 and 3, through PropertyAttacher and DescriptorChain.
 */
package unnamed;

import java.io.IOException;

public final class InstallReferrerEncoder implements ObjectEncoder3 {
    public static final InstallReferrerEncoder INSTANCE = new InstallReferrerEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        DescriptorChain.finish(PropertyAttacher.attach(FieldTag.class, DescriptorChain.next(PropertyAttacher.attach(tagType2, DescriptorChain.next(PropertyAttacher.attach(tagType, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        EncodedRecord record = (EncodedRecord) obj;
        throw null;
    }
}
