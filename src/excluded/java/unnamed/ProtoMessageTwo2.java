/*
 * A message type with three int fields that answers numbered requests through dynamicMethod. Its
 * static initializer creates and registers the default instance, which the schema, builder and
 * default-instance requests reuse.
 */
package unnamed;

public final class ProtoMessageTwo2 extends GeneratedMessage implements MessageOrBuilder
{
    private static final ProtoMessageTwo2 DEFAULT_INSTANCE;
    private              int           value1;
    private              int           value2;
    private              int           value3;

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage message)
    {
        switch (method - 1)
        {
            case 2:
            {
                final Object[] objects = {"", "", ""};
                return new RawMessageInfo(ProtoMessageTwo2.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
            {
                return new ProtoMessageTwo2();
            }
            case 4:
            {
                return new ProtoMessageTwo2Builder(ProtoMessageTwo2.DEFAULT_INSTANCE);
            }
            case 5:
            {
                return ProtoMessageTwo2.DEFAULT_INSTANCE;
            }
            case 0:
            {
                // Unlike the messages that keep a status byte, request 1 always answers 1 here,
                // since this class stores no such byte.
                return (byte) 1;
            }
            default:
            {
                // Request 2 and unlisted numbers change nothing and return null.
                return null;
            }
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessageTwo2.class, DEFAULT_INSTANCE = new ProtoMessageTwo2());
    }

    public ProtoMessageTwo2()
    {
    }
}
