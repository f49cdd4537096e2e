/*
 * Holds one log record's fields and writes them in a fixed field order. The constructor sums each
 * field's encoded size and passes it to Body, so the size terms and the writeTo calls must name
 * the same fields with the same values. A null body adds no size and is not written. typeFromIndex
 * maps an index to one of the ValueTypes constants.
 */
package unnamed;

import java.io.IOException;

public final class SerializedEntry extends Body {

    /**
     * Written as timeUnixNano.
     */
    public final long startTime;

    /**
     * Written as observedTimeUnixNano.
     */
    public final long endTime;

    /**
     * Written as traceId; skipped when null.
     */
    public final String name;

    /**
     * Written as spanId; skipped when null.
     */
    public final String value;
    /**
     * Only the low 8 bits of its value are sized and written as flags.
     */
    public final ByteValue options;

    /**
     * Written as severityNumber.
     */
    public final ValueType content;

    /**
     * Written as severityText.
     */
    public final byte[] data;

    /**
     * Written as body when not null.
     */
    public final Body nested;

    /**
     * Written as repeated attributes.
     */
    public final Attribute[] items;

    /**
     * Written as droppedAttributesCount.
     */
    public final int count;
    public SerializedEntry(long startTime, long endTime, ValueType content, byte[] data, Body nested, Attribute[] items, int count, ByteValue options, String name, String value) {
        // Each term mirrors one write in writeTo; the body term is 0 when nested is null, matching
        // the skipped write.
        super(Bytes.sizeOfLong(LogRecordFields.timeUnixNano, startTime) + Bytes.sizeOfLong(LogRecordFields.observedTimeUnixNano, endTime) + Bytes.sizeOfValueType(LogRecordFields.severityNumber, content) + Bytes.sizeOfBytes(LogRecordFields.severityText, data) + (nested != null ? Bytes.sizeOfMessage(LogRecordFields.body, nested) : 0) + Bytes.sizeOfArray(LogRecordFields.attributes, items) + Bytes.sizeOfInt(LogRecordFields.droppedAttributesCount, count) + Bytes.sizeOfByte(LogRecordFields.flags, options.value & 255) + Bytes.sizeOfTraceId(LogRecordFields.traceId, name) + Bytes.sizeOfSpanId(LogRecordFields.spanId, value));
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.value = value;
        this.options = options;
        this.content = content;
        this.data = data;
        this.nested = nested;
        this.items = items;
        this.count = count;
    }
    /**
     * Switches on the result of CursorRangeResolver.decrementNonZero; results 0 to 24 pick VALUE_0
     * to VALUE_24, and any other result falls back to VALUE_0, the same as 0.
     */
    public static ValueType typeFromIndex(int index) {
        switch (CursorRangeResolver.decrementNonZero(index)) {
            default:
                return ValueTypes.VALUE_0;

            case 0:
                return ValueTypes.VALUE_0;

            case 1:
                return ValueTypes.VALUE_1;

            case 2:
                return ValueTypes.VALUE_2;

            case 3:
                return ValueTypes.VALUE_3;

            case 4:
                return ValueTypes.VALUE_4;

            case 5:
                return ValueTypes.VALUE_5;

            case 6:
                return ValueTypes.VALUE_6;

            case 7:
                return ValueTypes.VALUE_7;

            case 8:
                return ValueTypes.VALUE_8;

            case 9:
                return ValueTypes.VALUE_9;

            case 10:
                return ValueTypes.VALUE_10;

            case 11:
                return ValueTypes.VALUE_11;

            case 12:
                return ValueTypes.VALUE_12;

            case 13:
                return ValueTypes.VALUE_13;

            case 14:
                return ValueTypes.VALUE_14;

            case 15:
                return ValueTypes.VALUE_15;

            case 16:
                return ValueTypes.VALUE_16;

            case 17:
                return ValueTypes.VALUE_17;

            case 18:
                return ValueTypes.VALUE_18;

            case 19:
                return ValueTypes.VALUE_19;

            case 20:
                return ValueTypes.VALUE_20;

            case 21:
                return ValueTypes.VALUE_21;

            case 22:
                return ValueTypes.VALUE_22;

            case 23:
                return ValueTypes.VALUE_23;

            case 24:
                return ValueTypes.VALUE_24;
        }
    }

    @Override
    public final void writeTo(Writer2 out) throws IOException {
        // Fields go out in the same order their sizes were summed in the constructor.
        out.writeFixed64(LogRecordFields.timeUnixNano, this.startTime);
        out.writeFixed64(LogRecordFields.observedTimeUnixNano, this.endTime);
        out.writeEnum(LogRecordFields.severityNumber, this.content);
        out.writeBytes(LogRecordFields.severityText, this.data);
        Body body = this.nested;
        if (body != null) {
            out.writeMessage(LogRecordFields.body, body);
        }
        out.writeMessages(LogRecordFields.attributes, this.items);
        out.writeInt32(LogRecordFields.droppedAttributesCount, this.count);
        // Masking with 255 keeps the low byte, e.g. 0x1FF becomes 255, matching the size term.
        out.writeByte(LogRecordFields.flags, this.options.value & 255);
        ResourceKey field = LogRecordFields.traceId;
        final String name = this.name;
        if (name != null) {
            out.writeTraceId(field, name);
        }
        ResourceKey field2 = LogRecordFields.spanId;
        final String value = this.value;
        if (value != null) {
            out.writeSpanId(field2, value);
        }
    }
}
