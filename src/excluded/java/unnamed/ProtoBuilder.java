/*
 * Builder for an xr3 message adding nothing to MessageBuilderBase beyond its constructor.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilderBase implements Xr3 {
    public ProtoBuilder(xr3 message) {
        super(message);
    }
}
