/*
 * Message class answering j requests like its sibling messages. Its flag is fixed at 1, and its
 * descriptor is built from a three-entry array. ProtoBuilderAdapter serves as its builder, and ops
 * 2 or unknown codes return null.
 */
package unnamed;

/**
 * Message model class.
 */
public final class PairMessage extends xr3 implements Xr3
{
    private static final PairMessage DEFAULT_INSTANCE = new PairMessage();

    /**
     * Both labels default to empty strings and weight defaults to 0.0.
     */
    private String labelA = "";
    private String labelB = "";
    private double weight;

    static
    {
        f(PairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int op, xr3 arg)
    {
        switch (op - 1)
        {
            case 3:
                return new PairMessage();
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
            {
                // Three placeholder slots are passed with the shared default instance to fs3.
                Object[] field1 = new Object[3];
                field1[0] = "";
                field1[1] = "";
                field1[2] = "";
                PairMessage o = DEFAULT_INSTANCE;
                return new fs3(o, "", field1);
            }
            case 4:
                // Op 5 wraps the default instance in a ProtoBuilderAdapter.
                return new ProtoBuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
