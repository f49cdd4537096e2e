/*
 * Adds no behaviour of its own: hands message to qr3's constructor and implements Xr3.
 */
package unnamed;

public final class ForwardingWrapper extends qr3 implements Xr3 {
    public ForwardingWrapper(xr3 message) {
        super(message);
    }
}
