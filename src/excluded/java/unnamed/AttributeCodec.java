/*
 * Sizes and writes a key-value attribute pair in two passes that branch the same way on the key: F
 * returns a size count, and d emits the same parts to a jn2 output. The key part goes under X71.C
 * and is skipped when the key string is empty. The value goes under X71.Code through the nested
 * ValueCodec, which picks an encoding from the ordinal of the key's bl descriptor. Neither codec
 * has instance fields; the only state they touch is the byte cache on l01 keys.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class AttributeCodec implements Rz2 {
    public static final AttributeCodec INSTANCE = new AttributeCodec();

    @Override // unnamed.Rz2
    public final int F(Object attribute, Object value, ol1 buffer2) {
        Zk key = (Zk) attribute;
        int arrayLength = 0;
        // An empty key contributes zero, so the total is just the value part.
        if (!key.getKey().isEmpty()) {
            if (key instanceof l01) {
                l01 keyImpl = (l01) key;
                // For l01 keys the UTF-8 bytes of Code are built once and kept in L, so later F or
                // d calls reuse that array.
                byte[] keyBytes = keyImpl.L;
                if (keyBytes == null) {
                    keyBytes = keyImpl.Code.getBytes(StandardCharsets.UTF_8);
                    keyImpl.L = keyBytes;
                }
                arrayLength = pl1.Z(X71.C, keyBytes);
            } else {
                // Keys without cached bytes are sized from the key string
                arrayLength = Wz2.b(X71.C, key.getKey(), buffer2);
            }
        }
        // The value part is counted under X71.Code with ValueCodec and added to the key count.
        int size = Wz2.Z(X71.Code, key, value, ValueCodec.INSTANCE, buffer2) + arrayLength;
        return size;
    }

    @Override // unnamed.Rz2
    public final void d(jn2 output, Object attribute, Object value, ol1 buffer2) throws IOException {
        Zk key = (Zk) attribute;
        if (key.getKey().isEmpty()) {
            zo keyField = X71.C;
            // Calling getClass on output only throws NullPointerException when output is null;
            // nothing is written for an empty key.
            output.getClass();
        } else if (key instanceof l01) {
            l01 keyImpl = (l01) key;
            byte[] keyBytes = keyImpl.L;
            if (keyBytes == null) {
                keyBytes = keyImpl.Code.getBytes(StandardCharsets.UTF_8);
                keyImpl.L = keyBytes;
            }
            output.D0(X71.C, keyBytes);
        } else {
            output.F0(X71.C, key.getKey(), buffer2);
        }
        output.k(X71.Code, key, value, ValueCodec.INSTANCE, buffer2);
    }

    /**
     * Picks the value encoding from the ordinal of key.C(); the value must already be the Java
     * type that ordinal expects, or the cast throws ClassCastException.
     */
    public static final class ValueCodec implements Rz2 {
        public static final ValueCodec INSTANCE = new ValueCodec();

        @Override // unnamed.Rz2
        public final int F(Object attribute, Object value, ol1 buffer2) {
            Zk key = (Zk) attribute;
            bl descriptor = key.C();
            switch (descriptor.ordinal()) {
                case 0:
                    return Wz2.b(Wf.C, (String) value, buffer2);
                case 1:
                    Boolean flag = (Boolean) value;
                    // Boolean and Double sizes are the tag size plus a fixed width of 1 or 8,
                    // whatever the value is; getClass only rejects null.
                    int boolTagSize = Wf.Code.Z;
                    flag.getClass();
                    int i = nO.C;
                    return boolTagSize + 1;
                case 2:
                    Long l = (Long) value;
                    return nO.Code(l) + Wf.Z.Z;
                case 3:
                    Double number = (Double) value;
                    int doubleTagSize = Wf.L.Z;
                    number.getClass();
                    int i2 = nO.C;
                    return doubleTagSize + 8;
                case 4:
                // Ordinals 4 through 7 all count the List the same way, passing the descriptor
                // along with LPT6.F.
                case 5:
                    return Wz2.Z(Wf.F, descriptor, (List) value, LPT6.F, buffer2);
                case 6:
                case 7:
                    return Wz2.Z(Wf.F, descriptor, (List) value, LPT6.F, buffer2);
                // Any ordinal past 7 throws IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("Unsupported attribute type.");
            }
        }

        @Override // unnamed.Rz2
        public final void d(jn2 output, Object attribute, Object value, ol1 buffer2) throws IOException {
            Zk key = (Zk) attribute;
            bl descriptor = key.C();
            switch (descriptor.ordinal()) {
                case 0:
                    output.F0(Wf.C, (String) value, buffer2);
                    return;
                case 1:
                    output.J0(Wf.Code, (Boolean) value);
                    return;
                case 2:
                    output.q1(Wf.Z, (Long) value);
                    return;
                case 3:
                    output.Q0(Wf.L, (Double) value);
                    return;
                case 4:
                case 5:
                    output.k(Wf.F, descriptor, (List) value, LPT6.F, buffer2);
                    return;
                case 6:
                case 7:
                    output.k(Wf.F, descriptor, (List) value, LPT6.F, buffer2);
                    return;
                default:
                    throw new IllegalArgumentException("Unsupported attribute type.");
            }
        }
    }
}
