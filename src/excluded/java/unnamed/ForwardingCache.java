/*
 * Final Xr3 type whose constructor only passes the parent to MessageBuilderBase.
 */
package unnamed;

public final class ForwardingCache extends MessageBuilderBase implements Xr3 {
    public ForwardingCache(xr3 parent) {
        super(parent);
    }
}
