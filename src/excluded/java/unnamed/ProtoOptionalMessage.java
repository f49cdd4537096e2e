/*
 * Message type with an entries field starting at the shared nr3.B and an options field left null
 * until set. Its default instance is built once and handed to xr3.f. The j method maps i to a
 * result: 1 to byte 1, 3 to an fs3 on the default, 4 to a new instance, 5 to a ProtoBridge and 6
 * to the default, with anything else giving null.
 */
package unnamed;

public final class ProtoOptionalMessage extends xr3 implements Xr3 {
    private static final ProtoOptionalMessage DEFAULT_INSTANCE;
    private int bitField;
    private Br3 entries;
    private ModelInfoMessage options;

    static {
        ProtoOptionalMessage endpointProto = new ProtoOptionalMessage();
        DEFAULT_INSTANCE = endpointProto;
        xr3.f(ProtoOptionalMessage.class, endpointProto);
    }

    public ProtoOptionalMessage() {
        Br3 emptyEntries = nr3.B;
        this.entries = emptyEntries;
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoOptionalMessage();
            case 4:
                return new ProtoBridge(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
