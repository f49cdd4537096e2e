/*
 * Defines a message type with one shared default instance, which the static block registers
 * through xr3.f. The method j answers requests selected by a numeric code.
 */
package unnamed;

// Field names are resolved reflectively by the message schema; they must not change.
public final class ProtoSeverityMessage extends xr3 implements Xr3 {
    private static final ProtoSeverityMessage zbb = new ProtoSeverityMessage();
    private int zbd;
    private int zbh;
    private int zbi;
    private ProtoFlagsMessage zbj;
    private boolean zbk;
    private int zbl;
    private boolean zbm;
    private boolean zbn;
    private boolean zbo;
    private long zbp;
    private String zbe = "";
    private String zbf = "";
    private String zbg = "";

    static {
        xr3.f(ProtoSeverityMessage.class, zbb);
    }

    @Override
    public final Object j(int method, xr3 message) {
        // Codes map as follows: 1 returns byte 1, 3 an fs3 built from the default instance and the
        // object array, 4 a fresh instance, 5 a ProtoBuilder2 over the default, and 6 the default
        // itself. Code 2 and every other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", KindVerifier.INSTANCE, "", "", "", "", StateVerifier.INSTANCE, "", "",
                        "", ""};
                return new fs3(ProtoSeverityMessage.zbb, "", objects);
            }
            case 3:
                return new ProtoSeverityMessage();
            case 4:
                return new ProtoBuilder2(ProtoSeverityMessage.zbb);
            case 5:
                return ProtoSeverityMessage.zbb;
            default:
                return null;
        }
    }
}
