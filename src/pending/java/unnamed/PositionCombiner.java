/*
 * kind chooses what invoke does. Kind 0 passes both arguments through the key selector held in
 * target and returns H01.C of the two results. Any other kind computes a popup position from the
 * parent and menu bounds, stores it as a pP2 in the MutableValue held in target, and returns
 * HT2.C.
 */
package unnamed;

public final class PositionCombiner implements TwoArgFunction {
	public final int kind;
	public final Object target;

	public PositionCombiner(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.kind) {
		case 0: {
			H01.F(first, "first");
			H01.F(second, "second");
			wE0 keySelector = (wE0) this.target;
			return H01.C(keySelector.invoke(first), keySelector.invoke(second));
		}

		default: {
			final vZ0 parentBounds = (vZ0) first;
			final vZ0 menuBounds = (vZ0) second;
			H01.F(parentBounds, "parentBounds");
			H01.F(menuBounds, "menuBounds");
			// The position comes back packed in a single long and is wrapped in pP2 unchanged.
			final long packedValue = PopupLayoutUtils.calculatePopupPosition(parentBounds, menuBounds);
			final pP2 box = new pP2(packedValue);
			((MutableValue) this.target).setValue(box);
			return HT2.C;
		}
		}
	}
}
