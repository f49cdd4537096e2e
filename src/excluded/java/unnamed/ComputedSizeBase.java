/*
 * Static helpers compute byte lengths for varints, UTF-8 strings and length-prefixed messages;
 * instances extend EncoderBase and hold a ProtoWriter.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class ComputedSizeBase extends EncoderBase {
    public static final Logger LOGGER = Logger.getLogger(ComputedSizeBase.class.getName());
    public static final boolean ENABLED_FLAG = PlatformFeatures.FAST_PATH_AVAILABLE;
    public ProtoWriter encoder;

    public ComputedSizeBase() {
        // Defaults the int passed to EncoderBase to 0.
        this(0);
    }

    public static int computeMessageSizeWithLength(SerializableMessage message, MessageCodec codec) {
        AbstractSerializableMessage abstractMessage = (AbstractSerializableMessage) message;
        int size = abstractMessage.computeSerializedSize(codec);
        // A 300-byte message needs a 2-byte varint length prefix, giving 302.
        return computeVarintSize(size) + size;
    }

    public static int computeStringSize(String str) {
        int length;
        try {
            length = Utf8Length.encodedLength(str);
        } catch (Utf8EncodingException e) {
            // If the fast UTF-8 length fails, the length comes from actually encoding the string.
            length = str.getBytes(TextCharsets.UTF_8).length;
        }
        return computeVarintSize(length) + length;
    }

    public static int computeVarintSize(int i) {
        // (352 - 9*leadingZeros) >>> 6: 0 and 127 give 1, 128 gives 2, and any negative value
        // gives 5.
        return ((352 - (Integer.numberOfLeadingZeros(i) * 9)) >>> 6) & 15;
    }

    public static int computeLongVarintSize(long j) {
        int numberOfLeadingZeros = 640 - (Long.numberOfLeadingZeros(j) * 9);
        // For 64 bits, 0 gives 1 byte and any negative long gives 640 >>> 6 = 10.
        return (numberOfLeadingZeros >>> 6) & 15;
    }

    @Deprecated
    public static int computeTaggedMessageSize(int i, SerializableMessage message, MessageCodec codec) {
        int tagSize = computeVarintSize(i << 3);
        AbstractSerializableMessage abstractMessage = (AbstractSerializableMessage) message;
        int size = abstractMessage.computeSerializedSize(codec);
        return tagSize + tagSize + size;
    }

    public ComputedSizeBase(int i) {
        super(i);
    }
}
