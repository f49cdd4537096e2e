/*
 * Checks feature support against a fixed range chosen by mode: mode 0 accepts features 0 to 4, and
 * any other mode accepts 0 to 7.
 */
package unnamed;

public final class IntRangePredicate implements SupportChecker {
	public final int mode;

	public IntRangePredicate(int mode) {
		super();
		this.mode = mode;
	}

	@Override
	public final boolean isSupported(int feature) {
		switch (this.mode) {
			case 0:
				switch (feature){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
							return true;
					default:
						return false;
				}
			default:
				// Any mode other than 0 uses the wider range, so negative features and features
				// above 7 are always rejected.
				switch (feature) {
					case 0, 1, 2, 3, 4, 5, 6, 7 -> {
						return true;
					}
					default -> {
						return false;
					}
				}
		}

	}

	/**
	 * SMALL_RANGE uses mode 0 and LARGE_RANGE mode 1, so feature 5 is supported only by
	 * LARGE_RANGE.
	 */
	public static final IntRangePredicate SMALL_RANGE = new IntRangePredicate(0);
	public static final IntRangePredicate LARGE_RANGE = new IntRangePredicate(1);
}
