/*
 * Reads one length-prefixed message from a byte stream. parseDelimitedFrom decodes a varint size
 * prefix and gives the subclass's parsePartialFrom a CodedInputStream built from the input and
 * that size. It then checks that the parse ended cleanly and passes the result to
 * checkMessageInitialized. Stream and prefix failures surface as InvalidProtocolBufferException,
 * and an empty stream yields null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends ProtoOrBuilder> implements Parser<MessageType> {
    static {
        // Reading the field makes sure ExtensionRegistryLite is initialized first
        int marker = ExtensionRegistryLite.INIT_MARKER;
    }

    /**
     * Null and initialized messages pass silently; otherwise the thrown exception takes the text
     * of a new UninitializedMessageException and keeps the message in its C field.
     */
    public static void checkMessageInitialized(ProtoOrBuilder messageType) throws InvalidProtocolBufferException {
        if (messageType == null || messageType.isInitialized()) {
            return;
        }
        UninitializedMessageException uninitializedMessageException;
        if (messageType instanceof GeneratedMessageLite) {
            uninitializedMessageException = new UninitializedMessageException();
        } else {
            uninitializedMessageException = new UninitializedMessageException();
        }
        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(uninitializedMessageException.getMessage());
        invalidProtocolBufferException.C = messageType;
        throw invalidProtocolBufferException;
    }

    public final ProtoOrBuilder parseDelimitedFrom(ByteArrayInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ProtoOrBuilder parsePartialFrom;
        int read;
        try {
            // A first byte with the high bit clear is the whole size (0 to 127); -1 means the
            // stream was already at its end.
            read = input.read();
            if (read != -1 && (read & 0x80) != 0) {
                // The first byte starts a base-128 varint holding the message size
                read &= 0x7f;
                // Each further byte adds 7 bits at the next shift, low group first: bytes 0xAC
                // 0x02 give 0x2C | (2 << 7) = 300.
                int shift = 7;
                varint:
                while (true) {
                    // When shift reaches 35 the int is full, and up to five more bytes are read
                    // and dropped. The prefix may therefore span at most ten bytes before it is
                    // rejected as malformed.
                    if (shift >= 32) {
                        // Bytes beyond 32 bits are read and discarded
                        for (; shift < 64; shift += 7) {
                            int next = input.read();
                            if (next == -1) {
                                throw InvalidProtocolBufferException.C();
                            }
                            if ((next & 0x80) == 0) {
                                break varint;
                            }
                        }
                        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                    }
                    int next = input.read();
                    if (next == -1) {
                        throw InvalidProtocolBufferException.C();
                    }
                    read |= (next & 0x7f) << shift;
                    if ((next & 0x80) == 0) {
                        break;
                    }
                    shift += 7;
                }
            }
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage());
        }
        // With no prefix byte at all there is no message, and null then passes
        // checkMessageInitialized unchanged.
        if (read == -1) {
            parsePartialFrom = null;
        } else {
            CodedInputStream codedInputStream = new CodedInputStream(new GeneratedMessageLite.ParseContext.StreamSource(input, read));
            parsePartialFrom = (ProtoOrBuilder) parsePartialFrom(codedInputStream, extensionRegistry);
            try {
                // A last tag other than 0 means the message did not end cleanly; the partly parsed
                // message is attached to the exception before it is rethrown.
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.C = parsePartialFrom;
                throw e;
            }
        }
        checkMessageInitialized(parsePartialFrom);
        return parsePartialFrom;
    }
}
