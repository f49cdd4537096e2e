/*
 * Wraps a header, a byte payload and an array of sequence ranges as one message body whose encoded
 * size is fixed in the constructor and whose fields are later emitted through a Writer2.
 */
package unnamed;

import java.io.IOException;

public final class BinaryPayloadMessage extends Body {
    public final byte[] payload;
    public final MessageHeader header;
    public final SequenceRange[] spans;

    public BinaryPayloadMessage(MessageHeader groupInfo, byte[] binPayload, SequenceRange[] serializeSequenceNumberRanges) {
        // The superclass receives the sum of the three field sizes; since addition ignores order,
        // this sum need not follow the write order, but it must cover the same keys writeFields
        // emits.
        super(  Bytes.sizeOfMessage(LogFieldKeys.RESOURCE, groupInfo)
                + Bytes.sizeOfBytes(LogFieldKeys.SCHEMA_URL, binPayload)
                + Bytes.sizeOfArray(LogFieldKeys.RANGES, serializeSequenceNumberRanges));
        header = groupInfo;
        payload = binPayload;
        spans = serializeSequenceNumberRanges;
    }

    @Override
    public final void writeFields(Writer2 protobuf) throws IOException {
        protobuf.writeMessage(LogFieldKeys.RESOURCE, header);
        protobuf.writeArray(LogFieldKeys.RANGES, spans);
        protobuf.writeBytes(LogFieldKeys.SCHEMA_URL, payload);
    }
}
