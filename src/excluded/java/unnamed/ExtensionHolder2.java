package unnamed;

public final class ExtensionHolder2 {
    /**
     * Built once and shared: pairs int32 keys with message values, using ValueProtoMessage2's
     * default instance as the value prototype.
     */
    public static final MapEntryCodec extension =
            new MapEntryCodec(
                    FieldType2.INT32,
                    0,
                    FieldType2.MESSAGE,
                    ValueProtoMessage2.getDefaultInstance()
            );
}
