/*
 * Declares what a serializable message offers: writing to a coded output, a byte-string form, its
 * serialized size, and builders.
 */
package unnamed;

import java.io.IOException;

public interface WritableMessage extends Xr3 {
    void writeTo(CodedOutput output) throws IOException;

    ProtoDefaultStatus toByteString();

    int getSerializedSize();

    ProtoOrBuilder2 newBuilderForType();

    ProtoOrBuilder2 toBuilder();
}
