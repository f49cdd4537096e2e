/*
 * Message type with width, height and three nested message fields, registered with a shared
 * default instance in a static block. dynamicMethod dispatches on a one-based method code to
 * return a constant byte, schema info, a new instance, a builder bound to the default, or the
 * default itself.
 */
package unnamed;

public final class ProtoSettingsBlock extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoSettingsBlock DEFAULT_INSTANCE = new ProtoSettingsBlock();

    private int width;
    private int height;
    private ProtoDataMessage header;
    private ProtoMessageLite body;
    private SettingsMessage5 footer;

    static {GeneratedMessage.registerDefaultInstance(ProtoSettingsBlock.class, DEFAULT_INSTANCE);}

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessage other) {
        // Subtracting 1 maps code 1 to case 0; for example code 4 becomes case 3 and yields a
        // fresh empty instance, while code 2 and unknown codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                final Object[] o = { "", "", ProtoFieldType2.VERIFIER, "", "", "" };
                return new RawMessageInfo(ProtoSettingsBlock.DEFAULT_INSTANCE,
                        "",
                        o);
            case 3:
                return new ProtoSettingsBlock();
            case 4:
                return new ProtoBuilder2(ProtoSettingsBlock.DEFAULT_INSTANCE);
            case 5:
                return ProtoSettingsBlock.DEFAULT_INSTANCE;
        }
    }

}
