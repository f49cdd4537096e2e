/*
 * Deprecated generated message with a header, a name and four list fields, plus a bit field and a
 * memoized initialization byte. The class keeps one shared default instance, registered when the
 * class loads. dynamicMethod answers the runtime's per-class requests, such as schema info, new
 * instances, field info and the default instance.
 */
package unnamed;

@Deprecated public final class SettingsMessage6 extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared default instance; the static block registers it so the runtime can find it by class.
     */
    private static final SettingsMessage6 DEFAULT_INSTANCE = new SettingsMessage6();
    private int bitField0_;
    private SettingsHeader header_;
    private String name_ = "";
    private ProtoList valuesA_ = ProtoLists.EMPTY;
    /**
     * All four lists start as the same shared ProtoLists.EMPTY instance.
     */
    private ProtoList valuesB_ = valuesA_;
    private ProtoList valuesC_ = valuesB_;
    private ProtoList valuesD_ = valuesC_;
    private byte memoizedIsInitialized;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage6.class, SettingsMessage6.DEFAULT_INSTANCE);
    }

    public SettingsMessage6() {
        super();
        // Starts at 2, a value different from the 0 or 1 that the default branch of dynamicMethod
        // stores.
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessage arg1) {
        // Dispatch is one-based: 1 returns the memoized byte, 3 schema info, 4 a new instance, 5
        // field info and 6 the default instance. Every other value, including 2, goes to the
        // default branch.
        switch(methodToInvoke - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(SettingsMessage6.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            case 3: {
                return new SettingsMessage6();
            }
            case 4: {
                return new ProtoFieldInfo2(6, SettingsMessage6.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage6.DEFAULT_INSTANCE;
            }
            default: {
                // Stores 0 when arg1 is null and 1 otherwise, and returns null.
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
