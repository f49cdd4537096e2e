/*
 * A message type with one list field that answers numbered requests through dynamicMethod. Its
 * static initializer creates and registers the single default instance. The schema, builder and
 * default-instance requests all reuse that instance.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessage implements MessageOrBuilder
{
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private              MessageField  fieldList;
    /**
     * Starts at 2, a value the default case never writes, so it marks that no status has been
     * recorded yet.
     */
    private              byte          alive;

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage message)
    {
        // Requests are shifted down by one: case 0 answers request 1, and the default case takes
        // request 2 and any unlisted number.
        switch (method - 1)
        {
            case 2:
            {
                final Object[] objects = { "", ScaleConfig.class };
                return new RawMessageInfo(ProtoMessage7.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
            {
                return new ProtoMessage7();
            }
            case 4:
            {
                return new ProtoMessage7Builder(ProtoMessage7.DEFAULT_INSTANCE);
            }
            case 5:
            {
                return ProtoMessage7.DEFAULT_INSTANCE;
            }
            case 0:
            {
                return this.alive;
            }
            default:
            {
                byte byteVal;
                // Records 0 when no message is passed and 1 otherwise; case 0 later returns that
                // byte.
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

    public final MessageField getFieldList() {
        return this.fieldList;
    }
    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE = new ProtoMessage7());
    }

    public ProtoMessage7()
    {
        this.alive = 2;
        this.fieldList = DefaultValues.EMPTY;
    }

    public static ProtoMessage7 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
