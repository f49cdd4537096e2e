/*
 * Defines a message type with three nested message fields and an int bit field. Its single default
 * instance is created and registered through xr3.f in the static block, so it exists before any
 * request reaches j. The runtime then drives the class through j, which hands out a fresh
 * instance, a ForwardingWrapper around the default, or the default itself.
 */
package unnamed;

public final class ProtoStateMessage extends xr3 implements Xr3 {
    private static final ProtoStateMessage DEFAULT_INSTANCE;
    private NestedConfig settings;
    private ProtoExtras extras;
    private ProtoFloatMessage2 details;
    private int bitField0_;

    // Answers the runtime's requests by operation index: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object j(final int n, final xr3 message) {
        // Subtracting one maps n of 1 to case 0, and n of 4 to case 3, which yields a new
        // instance; an n of 2, or one above 6, falls through to null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new fs3(ProtoStateMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ProtoStateMessage();
            }
            case 4: {
                return new ForwardingWrapper(ProtoStateMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoStateMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // The default is assigned inside the registration call, so the registered object and
        // DEFAULT_INSTANCE are the same instance.
        xr3.f(ProtoStateMessage.class, DEFAULT_INSTANCE = new ProtoStateMessage());
    }
}
