/*
 * A message type with five int fields that answers numbered requests through dynamicMethod, in the
 * same layout as the other message classes here. Its static initializer creates and registers the
 * default instance, which the schema, copy-factory and default-instance requests reuse.
 */
package unnamed;

public final class ProtoMessageThree2 extends GeneratedMessage implements MessageOrBuilder
{
    private static final ProtoMessageThree2 DEFAULT_INSTANCE;
    private              int value1;
    private              int value2;
    private              int value3;
    private              int value4;
    private              int value5;
    private              byte alive;

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage message)
    {
        switch (method - 1)
        {
            case 2:
            {
                // Five empty strings, matching the count of int fields, passed as the schema's
                // object list.
                final Object[] array = {"", "", "", "", ""};
                return new RawMessageInfo(ProtoMessageThree2.DEFAULT_INSTANCE, "", array);
            }
            case 3:
            {
                return new ProtoMessageThree2();
            }
            case 4:
            {
                return new ProtoCopyFactory(ProtoMessageThree2.DEFAULT_INSTANCE);
            }
            case 5:
            {
                return ProtoMessageThree2.DEFAULT_INSTANCE;
            }
            case 0:
            {
                return this.alive;
            }
            default:
            {
                // Request 2 or any unlisted number stores 0 or 1 depending on whether a message
                // was passed; the constructor's 2 means nothing is stored yet.
                byte byteVal;
                if (message == null)
                {
                    byteVal = 0;
                }
                else
                {
                    byteVal = 1;
                }
                this.alive = byteVal;
                return null;
            }
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessageThree2.class, DEFAULT_INSTANCE = new ProtoMessageThree2());
    }

    public ProtoMessageThree2()
    {
        this.alive = 2;
    }
}
