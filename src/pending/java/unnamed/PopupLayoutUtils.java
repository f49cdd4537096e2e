/*
 * Static helpers sharing one class: readers and writers for node records packed five ints apiece
 * in an int array, a binary search over location-tagged entries, popup pivot calculation, argument
 * and null checks, list and flow wrapping, float formatting and creation of a payment form store.
 * In each record, slot one holds a 26-bit length in its low bits and flags above it, slot two a
 * key, slot three a measured size and slot four a cached size. getCurrentValue satisfies
 * ValueSupplier5 by asking the shared connection state supplier whether it is closed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PopupLayoutUtils implements ValueSupplier5 {

    public static final ModuleBindings objectPool = new ModuleBindings(16);
    public static final EmptyHolder emptyHolder = new EmptyHolder();
    public static ResourceValueStore currentState;

    @Override
    public Object getCurrentValue() {
        return ((ConnectionState5) ConnectionStateSource.SUPPLIER.get()).isClosed();
    }

    /**
     * Tests bit 29 of the record's flag slot.
     */
    public static final boolean isHeadNode(int[] data, int index) {
        return (data[(index * 5) + 1] & 536870912) != 0;
    }

    /**
     * Tests bit 26, the lowest bit above the 26-bit length field.
     */
    public static final boolean isMarked(int[] data, int index) {
        return (data[(index * 5) + 1] & 67108864) != 0;
    }

    /**
     * Tests bit 28 of the flag slot.
     */
    public static final boolean isTail(int[] data, int index) {
        return (data[(index * 5) + 1] & 268435456) != 0;
    }

    public static final int getMeasuredSize(int[] data, int index) {
        return data[(index * 5) + 3];
    }

    public static final int getCachedSize(int[] data, int index) {
        return data[(index * 5) + 4];
    }

    /**
     * Tests bit 30 of the flag slot.
     */
    public static final boolean isLookahead(int[] data, int index) {
        return (data[(index * 5) + 1] & 1073741824) != 0;
    }

    /**
     * Turns a miss from binarySearchByOffset into the place the target would go; with locations 2,
     * 5 and 9 and target 6 the search returns -3, which becomes index 2.
     */
    public static final int findInsertionIndex(ArrayList list, int target, int total) {
        int index = binarySearchByOffset(list, target, total);
        if (index < 0) {
            index = -(index + 1);
        }
        return index;
    }

    /**
     * Masks off the flags and keeps the low 26 bits.
     */
    public static final int getDataLength(int[] data, int index) {
        return data[(index * 5) + 1] & 67108863;
    }

    public static final int getNodeKey(int[] data, int index) {
        return data[(index * 5) + 2];
    }

    /**
     * Adds to the cached size the number of set bits among 28, 29 and 30; with bits 28 and 29 set,
     * the shift gives 3, which maps to 2, so a cached size of 10 yields 12.
     */
    public static final int getNodeEnd(int[] data, int index) {
        int cached = data[(index * 5) + 4];
        return mapTypeToCount(data[(index * 5) + 1] >> 28) + cached;
    }

    public static final void setMeasuredSize(int index, int value, int[] data) {
        androidx.compose.runtime.com9.b(value >= 0);
        data[(index * 5) + 3] = value;
    }

    public static final void setDataLength(int index, int value, int[] data) {
        androidx.compose.runtime.com9.b(value >= 0 && value < 67108863);
        int slot = (index * 5) + 1;
        // Keeps the upper flag bits and replaces the low 26 bits
        data[slot] = value | (data[slot] & -67108864);
    }

    /**
     * On each axis the pivot is 0 or 1 when the menu lies wholly to one side of the anchor.
     * Otherwise it is the midpoint of the larger C and the smaller Z, less the menu's C, over
     * menu.Z(). Anchor C 0 and Z 100 with menu C 50, Z 150 and Z() 100 give (50 + 100) / 2 - 50 =
     * 25, so 0.25. The midpoint is divided as an int before the float division, and the zero
     * checks avoid dividing by zero.
     */
    public static final long calculatePopupPosition(IntRect anchorBounds, IntRect menuBounds) {
        Intrinsics.F(anchorBounds, "anchorBounds");
        Intrinsics.F(menuBounds, "menuBounds");
        // The Y pivot keeps this 1.0 only when the menu's L is at or below the anchor's Code.
        float pivotY = 1.0f;
        float pivotX;
        if (menuBounds.C < anchorBounds.Z) {
            if (menuBounds.Z <= anchorBounds.C) {
                pivotX = 1.0f;
            } else if (menuBounds.Z() != 0) {
                pivotX = ((float) (((Math.max(anchorBounds.C, menuBounds.C) + Math.min(anchorBounds.Z, menuBounds.Z)) / 2) - menuBounds.C)) / menuBounds.Z();
            } else {
                pivotX = 0.0f;
            }
        } else {
            pivotX = 0.0f;
        }
        if (menuBounds.Code < anchorBounds.L) {
            if (menuBounds.L > anchorBounds.Code) {
                if (menuBounds.Code() != 0) {
                    pivotY = ((float) (((Math.max(anchorBounds.Code, menuBounds.Code) + Math.min(anchorBounds.L, menuBounds.L)) / 2) - menuBounds.Code)) / menuBounds.Code();
                } else {
                    pivotY = 0.0f;
                }
            }
        } else {
            pivotY = 0.0f;
        }
        // Both pivots are combined into one long by PrebookingUtils.packPair.
        return PrebookingUtils.packPair(pivotX, pivotY);
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * Stops at the first null and reports its index.
     */
    public static final void checkNoNullElements(ArrayList list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) == null) {
                throw new NullPointerException("Element at index " + i + " is null");
            }
        }
    }

    /**
     * The varargs array itself is iterated, so each null inside it is skipped, not counted.
     */
    public static final int countNonNull(Serializable first, Serializable second, Serializable third, Serializable fourth, Object... rest) {
        int count = first != null ? 1 : 0;
        if (second != null) {
            count++;
        }
        if (third != null) {
            count++;
        }
        if (fourth != null) {
            count++;
        }
        for (Object obj : rest) {
            if (obj != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the set bits of a 3-bit value: 1, 2 and 4 give 1; 3, 5 and 6 give 2; 7 gives 3. Any
     * other nonzero value, such as a negative one from a set sign bit, also gives 3.
     */
    public static final int mapTypeToCount(int bits) {
        if (bits != 0) {
            if (bits == 1 || bits == 2 || bits == 4) {
                return 1;
            }
            return (bits == 3 || bits == 5 || bits == 6) ? 2 : 3;
        }
        return 0;
    }

    public static ReduxStore createPopupLayout(PhoneNumber phoneNumber, ViewParent2 parent, ThreeDSecureState threeDSecureState) {
        Intrinsics.F(parent, "parent");
        // The store starts from a form state with every field state at its zero or false value,
        // carrying only the given phone number and 3-D Secure state.
        return new ReduxStore<>(new ProcessorState(new CardBrandState(0), new CardNumberState(0), false, new FieldFocusState(0), new ExpiryState(0), new CvvState(0), null, null, null, new PostcodeCountryState(0), new PostcodeState(0), new ToggleState(false), threeDSecureState, null, false, phoneNumber, new PermissionStatus.State(false, false)), PaymentFormReducer.INSTANCE, Reflection.C.Code(HistoryAction.class), parent);
    }

    public static final DistinctFlow wrapWithCache(FlowSource flow, KeySelector keySelector, TwoArgFunction areEquivalent) {
        DistinctFlow distinctFlow;
        // An existing DistinctFlow is reused only when its key selector and equivalence function
        // are the very same objects, so a flow is not wrapped twice with identical settings.
        if (!(flow instanceof DistinctFlow) || (distinctFlow = (DistinctFlow) flow).keySelector != keySelector || distinctFlow.areEquivalent != areEquivalent) {
            flow = new DistinctFlow<>(flow, keySelector, areEquivalent);
        }
        return (DistinctFlow) flow;
    }

    public static final boolean equalsSafe(Object o, Object obj) {
        // Two nulls count as equal; otherwise a non-null left side decides through its equals.
        return o == obj || o != null && o.equals(obj);
    }

    public static final List toImmutableListChecked(String str, List list) {
        Object result;
        Intrinsics.F(list, "list");
        Object source = list;
        // A WrappedList is unwrapped to its delegate, so the checks below apply to the inner list.
        if (list instanceof WrappedList) {
            source = ((WrappedList) list).delegate;
        }
        // The empty list and lists already of type ImmutableList2 are returned unchanged without
        // the null check.
        if (source == EmptyList.C || (source instanceof ImmutableList2)) {
            result = source;
        } else {
            ImmutableList2 checked = new ImmutableList2<>((List) source);
            if (checked.contains(null)) {
                // The message is the given name followed by ".contains(null)".
                throw new IllegalArgumentException(str.concat(".contains(null)").toString());
            }
            result = checked;
        }
        return (List) result;
    }

    public static final DpParcelable dpFromFloat(float value) {
        int defaultValue = DpConfig.DEFAULT;
        return new DpParcelable(value);
    }

    public static final String escapeSpecialChars(String value) {
        Intrinsics.F(value, "value");
        // Presized to the input length, since the output holds at least every input character.
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // A backslash goes before each character for which StringUtils2.containsChar reports a
            // match in the given set.
            if (StringUtils2.containsChar("", ch)) {
                builder.append('\\');
            }
            builder.append(ch);
        }
        String result = builder.toString();
        Intrinsics.L(result, "toString(...)");
        return result;
    }

    /**
     * The list must be ordered by effective location. A negative location is counted back from
     * total, so with total 20 a location of -3 is treated as 17. A miss returns -(insertion point
     * + 1), which is always negative.
     */
    public static final int binarySearchByOffset(ArrayList list, int target, int total) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((LocationWrapper) list.get(mid)).location;
            // Negative locations are counted from the end
            if (location < 0) {
                location += total;
            }
            int comparison = Intrinsics.B(location, target);
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "";
        }
        if (!Float.isInfinite(f)) {
            // decimals is always 1, so values are scaled by 10 and the decimal branch below is the
            // one taken.
            int decimals = Math.max(1, 0);
            float factor = (float) Math.pow(10.0d, decimals);
            float scaled = f * factor;
            int truncated = (int) scaled;
            // Halves round up by truncating and checking the remainder: 2.46 scales to 24.6,
            // truncates to 24, the remainder 0.6 bumps it to 25, giving "2.5". The int cast
            // truncates toward zero, so -2.46 gives -24 with a remainder of -0.6 and stays -2.4.
            if (scaled - truncated >= 0.5f) {
                truncated++;
            }
            float rounded = truncated / factor;
            return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
        }
        // Only infinities reach here, so the sign alone picks the text.
        if (f < 0.0f) {
            return "-Infinity";
        }
        return "Infinity";
    }
}
