/*
 * Pairs each field type with a ys3 Java type and an integer wire type, both fixed at construction
 * and read through the two getters.
 */
package unnamed;

public enum FieldType2 {
    /**
     * DOUBLE, FIXED64 and SFIXED64 share wire type 1, and FLOAT, FIXED32 and SFIXED32 share 5;
     * STRING, MESSAGE and BYTES share 2, and only GROUP has 3.
     */
    DOUBLE(ys3.DOUBLE, 1),
    FLOAT(ys3.FLOAT, 5),
    INT64(ys3.LONG, 0),
    UINT64(ys3.LONG, 0),
    INT32(ys3.INT, 0),
    FIXED64(ys3.LONG, 1),
    FIXED32(ys3.INT, 5),
    BOOL(ys3.BOOLEAN, 0),
    STRING(ys3.STRING, 2),
    GROUP(ys3.MESSAGE, 3),
    MESSAGE(ys3.MESSAGE, 2),
    BYTES(ys3.BYTE_STRING, 2),
    UINT32(ys3.INT, 0),
    ENUM(ys3.ENUM, 0),
    SFIXED32(ys3.INT, 5),
    SFIXED64(ys3.LONG, 1),
    SINT32(ys3.INT, 0),
    SINT64(ys3.LONG, 0);

    public final ys3 javaType;
    public final int wireType;

    FieldType2(ys3 javaType, int wireType) {
        this.javaType = javaType;
        this.wireType = wireType;
    }

    public final int getWireType() {
        return wireType;
    }

    public final ys3 getJavaType() {
        return javaType;
    }
}
