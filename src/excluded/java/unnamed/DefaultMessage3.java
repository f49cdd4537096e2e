/*
 * Message type with no fields of its own that registers a shared default instance when the class
 * loads. dynamicMethod serves the cached initialization flag, an empty schema, new instances, a
 * builder and the default instance.
 */
package unnamed;

public final class DefaultMessage3 extends GeneratedFlagBase {
    private static final DefaultMessage3 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        DefaultMessage3 defaultMsg = new DefaultMessage3();
        DEFAULT_INSTANCE = defaultMsg;
        ProtoMessage.registerDefaultInstance(DefaultMessage3.class, defaultMsg);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessage msg) {
        switch (methodId - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // With no fields to describe, the schema gets null in place of an object array.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DefaultMessage3();
            case 4:
                // The builder for this type is a RepeatedProtoBuilder given 0 and the default
                // instance.
                return new RepeatedProtoBuilder(0, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = msg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
