/*
 * Contract for a message that reports its serialized size and writes itself to a
 * CodedOutputStream. Its Builder merges input from a ProtoInputReader with an extension registry,
 * and build then returns a message.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public interface ProtoOrBuilder extends LiteMessageOrBuilder {

    public interface Builder extends Cloneable, LiteMessageOrBuilder {
        Builder mergeFrom(ProtoInputReader inputReader, ProtoExtensionRegistry extensionRegistry) throws IOException;

        ProtoOrBuilder build();
    }

    int getSerializedSize();

    Builder newBuilderForType();

    Builder getDefaultInstanceForType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
