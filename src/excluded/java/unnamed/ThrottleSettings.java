/*
 * Message with defaults maxValue 100, minValue -100 and threshold 40. Its default instance is
 * registered in the static block and used by dispatchMethod.
 */
package unnamed;

public final class ThrottleSettings extends xr3 implements Xr3 {
	private int flags;
	private int count;
	private boolean enabled;
	private int maxValue = 100;
	private int minValue = -100;
	private float threshold = 40.0f;

	private static final ThrottleSettings DEFAULT_INSTANCE = new ThrottleSettings();

	static {
		registerDefaultInstance(ThrottleSettings.class, DEFAULT_INSTANCE);
	}

	// Answers the message runtime's requests by operation code
	@Override
	public final Object dispatchMethod(int methodToDispatch, xr3 arg) {
		// Codes are shifted by one: 1 returns 1, 3 an fs3 with six entries, 4 a new instance, 5 a
		// ProtoBuilder2, 6 the default; others give null.
		switch (methodToDispatch - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = new Object[] {
						"", "", "", "", "", ""
				};
				String info = "";
				return new fs3(DEFAULT_INSTANCE, info, objects);
			case 3:
				return new ThrottleSettings();
			case 4:
				return new ProtoBuilder2(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
