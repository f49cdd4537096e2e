/*
 * A message type whose one shared default instance is created and registered with GeneratedMessage
 * when the class loads. dynamicMethod answers numbered requests by returning that default, a
 * wrapper around it, a new instance, layout info or a fixed byte.
 */
package unnamed;

public final class LiteDefaultInstance extends GeneratedMessage implements MessageOrBuilder {
    private static final LiteDefaultInstance defaultInstance;
    private int flags;
    private int size;
    private int count;
    private int offset;
    /**
     * Every new instance, including the shared default, starts with version 2, while the other int
     * fields start at 0.
     */
    private int version = 2;

    static {
        // The instance is built before registration so the registry receives an existing object.
        defaultInstance = new LiteDefaultInstance();
        GeneratedMessage.registerDefaultInstance(LiteDefaultInstance.class, LiteDefaultInstance.defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // Dispatch uses n - 1: request 6 returns the shared default, 5 a ForwardingCache around
        // it, 4 a fresh instance, 3 RawMessageInfo, 1 the byte 1, and any other number null.
        switch (n - 1) {
            case 5: {
                return LiteDefaultInstance.defaultInstance;
            }
            case 4: {
                return new ForwardingCache(LiteDefaultInstance.defaultInstance);
            }
            case 3: {
                return new LiteDefaultInstance();
            }
            case 2: {
                return new RawMessageInfo(LiteDefaultInstance.defaultInstance, "", new Object[] { "", "", EnumVerifiers.DEFAULT, "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
