/*
 * Final Xr3 type whose constructor only passes the parent to MessageBuilderBase.
 */
package unnamed;

public final class ForwardingStream extends MessageBuilderBase implements Xr3 {
    public ForwardingStream(xr3 parent) {
        super(parent);
    }
}
