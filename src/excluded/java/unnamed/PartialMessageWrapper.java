/*
 * Builder over a message, adding nothing to MessageBuilderBase.
 */
package unnamed;

public final class PartialMessageWrapper extends MessageBuilderBase implements Xr3 {
	public PartialMessageWrapper(xr3 message) {
		super(message);
	}
}
