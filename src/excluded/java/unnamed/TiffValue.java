/*
 * Holds a typed value as raw bytes, together with its type code and item count. TYPE_NAMES and
 * TYPE_SIZES are both indexed by that type code. ofLong and ofLongs encode longs as type 4 items
 * in a chosen byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TiffValue
{
    public static final Charset ASCII_CHARSET = StandardCharsets.US_ASCII;

    public static final String[] TYPE_NAMES = {
            "",
            "BYTE",
            "STRING",
            "USHORT",
            "ULONG",
            "URATIONAL",
            "SBYTE",
            "UNDEFINED",
            "SSHORT",
            "SLONG",
            "SRATIONAL",
            "SINGLE",
            "DOUBLE",
            ""
    };

    public static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 1};

    public TiffValue(int type, int count, byte[] data)
    {
        this.type = type;
        this.count = count;
        this.data = data;
    }

    public static TiffValue ofLong(long value, ByteOrder order)
    {
        return ofLongs(new long[] {value}, order);
    }

    public static TiffValue ofLongs(long[] values, ByteOrder order)
    {
        // 4 is the ULONG type
        int itemBytes = TYPE_SIZES[4];
        // The buffer size is item size times count, so three values give 4 × 3 = 12 bytes.
        byte[] buffer = new byte[itemBytes * values.length];

        ByteBuffer which = ByteBuffer.wrap(buffer);

        which.order(order);

        for (long value : values)
            which.putInt((int) value);


        int item = 4;

        return new TiffValue(item, values.length, which.array());
    }

    @Override
    public final String toString()
    {
        // A type outside 0 to 13 throws ArrayIndexOutOfBoundsException here.
        return StringBuilders.appendAndBuild(new StringBuilder("(").append(TYPE_NAMES[this.type]).append(", data length:"), this.data.length, ")");
    }

    public final int type;
    public final int count;
    public final byte[] data;
}
