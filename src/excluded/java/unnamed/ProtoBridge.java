/*
 * Subclass of qr3 that only forwards its message to the superclass constructor.
 */
package unnamed;

public final class ProtoBridge extends qr3 implements Xr3
{
    public ProtoBridge(xr3 message)
    {
        super(message);
    }
}
