/*
 * Groups small static helpers for registry entries, one-based indices, string building and hashing
 * with a text-selection resolver. resolve works from a SingleSelectionLayout. With no selection
 * yet, it asks SelectionCalculator for an initial one. Otherwise it recomputes the anchor of the
 * dragged handle and rebuilds the selection only if that anchor moved. When the rebuilt selection
 * counts as empty, it steps the dragged handle by one grapheme boundary.
 */
package unnamed;

public final class CursorRangeResolver implements JsonTreeBuilder.JsonValueReader, ValueMapper, Resolver {
    /**
     * Values run from 1 to 48 in order, so a prefix of length n is 1 through n.
     */
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};

    public static void register(RegistryEntry entry) {
        // The singleton is fetched and only null-checked before the static register call.
        Registry.getInstance().getClass();
        Registry.register(entry);
    }

    // A zero value is never valid here.
    public static boolean isSame(int value, int other) {
        if (value == 0) {
            // throw null raises a NullPointerException, so a zero value surfaces as an exception
            // rather than as a false result.
            throw null;
        }
        return value == other;
    }

    public static String appendLong(long value, String suffix, StringBuilder builder) {
        // Appends to the caller's builder and returns its whole content, earlier text included: a
        // builder holding "id=" with 5 and "ms" gives "id=5ms".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int combineHash(int base, int multiplier, String text) {
        // Adds base to the string hash before multiplying, and int overflow wraps: text "a" (hash
        // 97), base 3 and multiplier 31 give (97 + 3) * 31 = 3100.
        return (text.hashCode() + base) * multiplier;
    }

    // Converts a one-based value to a zero-based index; zero is never valid.
    public static int toIndex(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    // Returns the first count entries of SEQUENCE.
    public static int[] sequence(int count) {
        // A count above 48 makes arraycopy throw IndexOutOfBoundsException, and a negative count
        // fails when the array is created.
        int[] values = new int[count];
        System.arraycopy(SEQUENCE, 0, values, 0, count);
        return values;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public TextSelection resolve(SingleSelectionLayout wsSelection) {
        TextSelection newSelection = wsSelection.selection;
        if (newSelection == null) {
            newSelection = SelectionCalculator.initialSelection(wsSelection, ResolverDefaultMode.INSTANCE);
        } else {
            SelectionInfo endInfo = wsSelection.endHandleInfo;
            boolean isStart = wsSelection.isStartHandle;
            AnchorInfo anchorCurrent = newSelection.end;
            AnchorInfo newStart = newSelection.start;
            AnchorInfo anchorMoved;
            AnchorInfo newEnd;
            // For the start handle, the moved anchor becomes the new start and anchorCurrent is
            // re-pointed at the old start. For the end handle, anchorCurrent is already the old
            // end. Either way, anchorCurrent names the dragged handle's previous anchor.
            if (isStart) {
                anchorMoved = SelectionCalculator.computeAnchor(wsSelection, endInfo, newStart);
                newEnd = anchorCurrent;
                anchorCurrent = newStart;
                newStart = anchorMoved;
            } else {
                anchorMoved = SelectionCalculator.computeAnchor(wsSelection, endInfo, anchorCurrent);
                newEnd = anchorMoved;
            }
            // If the dragged handle's anchor did not change, the previous selection is returned as
            // it was.
            if (!Intrinsics.areEqual(anchorMoved, anchorCurrent)) {
                // The selection is crossed when the layout reports CROSSED, or reports COLLAPSED
                // with the start offset past the end offset: COLLAPSED with start 7 and end 3
                // gives true.
                boolean isCrossed = wsSelection.getCrossedState() == SelectionState.CROSSED || wsSelection.getCrossedState() == SelectionState.COLLAPSED && newStart.offset > newEnd.offset;
                newSelection = new TextSelection(newStart, newEnd, isCrossed);
                boolean shouldDecrement = false;
                SelectionInfo info = wsSelection.endHandleInfo;
                AnchorInfo start = newSelection.start;
                AnchorInfo end = newSelection.end;
                boolean isKnobContext;
                // The selection counts as empty in two cases. Within one selectable, it is empty
                // when the offsets are equal. Across selectables, it is empty when the near anchor
                // (start if crossed, else end) is at offset 0 and the far anchor's offset equals
                // the end handle's text length.
                if (start.selectableId == end.selectableId) {
                    isKnobContext = start.offset == end.offset;
                } else {
                    boolean crossed = newSelection.handlesCrossed;
                    if ((crossed ? start : end).offset == 0) {
                        AnchorInfo farAnchor = crossed ? end : start;
                        if (info.text.layout.node.text.length() == farAnchor.offset) {
                            BooleanHolder holder = new BooleanHolder();
                            holder.value = true;
                            new SelectionLambda(4, holder);
                            isKnobContext = holder.value;
                        } else {
                            isKnobContext = false;
                        }
                    } else {
                        isKnobContext = false;
                    }
                }
                if (isKnobContext) {
                    String text = info.text.layout.node.text;
                    TextSelection previousSelection = wsSelection.selection;
                    // Nothing is adjusted without a previous selection or when the text is empty.
                    if (previousSelection != null && text.length() != 0) {
                        String handleKnobText = info.text.layout.node.text;
                        int length = handleKnobText.length();
                        boolean isStart2 = wsSelection.isStartHandle;
                        int currentIndex = info.start;
                        // When info.start is 0, the dragged handle moves to the next grapheme
                        // boundary. The boolean given to TextSelection.copy is true for the start
                        // handle and false for the end handle.
                        if (currentIndex == 0) {
                            int nextGraphemeBoundary = GraphemeHelpers.nextGraphemeBoundary(0, handleKnobText);
                            if (isStart2) {
                                newSelection = TextSelection.copy(newSelection, SelectionCalculator.moveAnchor(newSelection.start, info, nextGraphemeBoundary), null, true, 2);
                            } else {
                                newSelection = TextSelection.copy(newSelection, null, SelectionCalculator.moveAnchor(newSelection.end, info, nextGraphemeBoundary), false, 1);
                            }
                        } else if (currentIndex == length) {
                            int previousGraphemeBoundary = GraphemeHelpers.previousGraphemeBoundary(length, handleKnobText);
                            if (isStart2) {
                                newSelection = TextSelection.copy(newSelection, SelectionCalculator.moveAnchor(newSelection.start, info, previousGraphemeBoundary), null, false, 2);
                            } else {
                                newSelection = TextSelection.copy(newSelection, null, SelectionCalculator.moveAnchor(newSelection.end, info, previousGraphemeBoundary), true, 1);
                            }
                        } else {
                            if (previousSelection != null && previousSelection.handlesCrossed) {
                                shouldDecrement = true;
                            }
                            int nextIndex;
                            // Inside the text, the start handle steps to the previous boundary and
                            // the end handle to the next. Both directions reverse when the
                            // previous selection had crossed handles, and that crossed state is
                            // passed to copy: an end handle after a crossed selection moves back,
                            // with true.
                            if (isStart2 ^ shouldDecrement) {
                                nextIndex = GraphemeHelpers.previousGraphemeBoundary(currentIndex, handleKnobText);
                            } else {
                                nextIndex = GraphemeHelpers.nextGraphemeBoundary(currentIndex, handleKnobText);
                            }
                            if (isStart2) {
                                newSelection = TextSelection.copy(newSelection, SelectionCalculator.moveAnchor(newSelection.start, info, nextIndex), null, shouldDecrement, 2);
                            } else {
                                newSelection = TextSelection.copy(newSelection, null, SelectionCalculator.moveAnchor(newSelection.end, info, nextIndex), shouldDecrement, 1);
                            }
                        }
                    }
                }
            }
        }
        return newSelection;
    }

    @Override
    public Object apply(Object v) {
        // Casts the argument and maps its e().Code through ComponentBridge(6) using
        // LazyIterables.transform, then passes the result to ImmutableList.D. A wrong argument
        // type throws ClassCastException.
        return com.google.common.collect.ImmutableList.D(LazyIterables.transform(((androidx.media3.exoplayer.source.lpT2) v).e().Code, new ComponentBridge(6)));
    }
}
