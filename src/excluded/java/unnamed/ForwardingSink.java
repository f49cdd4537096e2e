/*
 * Final Xr3 type whose constructor only passes the parent to MessageBuilderBase.
 */
package unnamed;

public final class ForwardingSink extends MessageBuilderBase implements Xr3 {
    public ForwardingSink(xr3 parent) {
        super(parent);
    }
}
