/*
 * Message type with version, depth, duration, mode and int-list fields. A new instance starts at
 * version 1, depth 4 and 240 seconds, with mode at 0 and an empty list.
 */
package unnamed;

public final class ProtoConfig3 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoConfig3 DEFAULT_INSTANCE;
    private int bitField0;
    private int depth_;
    private int durationSeconds_;
    private int mode_;
    private int version_;
    private IntFieldList entries_ = IntFieldArrayList.EMPTY;

    @Override
    public final Object j(int i, GeneratedMessage generatedMessage) {
        // The method code is shifted down by one. Code 1 returns initialized byte 1, 3 schema
        // info, 4 a new instance, 5 a builder and 6 the default instance; code 2 or any other code
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.DEFAULT, "", "", "", "", ListVerifier.DEFAULT});
            case 3:
                return new ProtoConfig3();
            case 4:
                return new ProtoConfig3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoConfig3 protoConfig3 = new ProtoConfig3();
        DEFAULT_INSTANCE = protoConfig3;
        f(ProtoConfig3.class, protoConfig3);
    }

    public ProtoConfig3() {
        this.version_ = 1;
        this.depth_ = 4;
        this.durationSeconds_ = 240;
    }
}
