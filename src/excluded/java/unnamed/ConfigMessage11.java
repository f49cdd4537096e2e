/*
 * Message type whose single default instance is registered in the static block and returned or
 * wrapped by dispatchMethod.
 */
package unnamed;

public final class ConfigMessage11 extends xr3 implements Xr3 {

	private int bitField;
	private LiteMessageC config;
	private static final ConfigMessage11 DEFAULT_INSTANCE = new ConfigMessage11();

	static {
		registerDefaultInstance(ConfigMessage11.class, DEFAULT_INSTANCE);
	}

	// Answers the message runtime's requests by operation code
	@Override
	public final Object dispatchMethod(int methodToDispatch, xr3 arg) {
		// Codes are shifted by one: 1 returns 1, 3 an fs3 over the default, 4 a new instance, 5 a
		// ForwardingStream, 6 the default; 2 and others give null.
		switch (methodToDispatch - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = new Object[] {
						"", ""
				};
				return new fs3(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new ConfigMessage11();
			case 4:
				return new ForwardingStream(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
