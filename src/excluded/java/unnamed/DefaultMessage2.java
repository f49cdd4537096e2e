/*
 * Message class wired like the other j-dispatching messages. Its initialized flag is always 1, and
 * its descriptor lists ProfileMessage. Op 2 and any unknown code return null.
 */
package unnamed;

public final class DefaultMessage2 extends xr3 implements Xr3
{
    private static final DefaultMessage2 DEFAULT_INSTANCE = new DefaultMessage2();
    /**
     * Starts as es3.B for every new instance.
     */
    private Er3 state = es3.B;

    static
    {
        xr3.f(DefaultMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int op, xr3 arg)
    {
        switch (op - 1)
        {
            case 3:
                return new DefaultMessage2();
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
            {
                // The second slot carries ProfileMessage's class object, beside an empty string.
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = ProfileMessage.class;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new GeneratedSettingsMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Op 2 breaks out and shares the final null return.
            case 1:
                break;
        }
        return null;
    }
}
