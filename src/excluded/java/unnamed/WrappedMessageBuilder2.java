/*
 * A builder that hands its message to the base builder and adds no behavior.
 */
package unnamed;

public final class WrappedMessageBuilder2 extends MessageBuilderBase implements Xr3 {
    public WrappedMessageBuilder2(xr3 message) {
        super(message);
    }
}
