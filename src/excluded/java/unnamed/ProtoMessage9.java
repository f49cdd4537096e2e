/*
 * Message type with three int fields whose default instance is registered with MessageBase when
 * the class loads; dispatchMethod answers numbered requests about that instance.
 */
package unnamed;

public final class ProtoMessage9 extends MessageBase implements MessageLike {

    private static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();
    private int valueOne;
    private int valueTwo;
    private int valueThree;

    static {
        MessageBase.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int n, MessageBase messageBase) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", ""};
                ProtoMessage9 protoMessage9 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(protoMessage9, "", arrobject);
            }
            case 3: {
                return new ProtoMessage9();
            }
            case 4: {
                return new LiteBuilder(DEFAULT_INSTANCE);
            }
            case 5: 
        }
        return DEFAULT_INSTANCE;
    }
}
