/*
 * Builder over a message; MessageBuilderBase does all the work.
 */
package unnamed;

public final class SizedMessageWrapper extends MessageBuilderBase implements Xr3 {
	public SizedMessageWrapper(xr3 message) {
		super(message);
	}
}
