/*
 * Decides whether text reads right to left. Each of the four shared instances pairs a fixed
 * default with an optional marker. Without a marker, the default is returned directly. With the
 * marker, isRtlText looks for the first strong directional character in the prefix and uses the
 * default only when it finds none.
 */
package unnamed;

public final class TextDirectionHeuristics2 {

    public static final FixedTextDirectionHeuristic LTR = new FixedTextDirectionHeuristic(null, false);

    public static final FixedTextDirectionHeuristic RTL = new FixedTextDirectionHeuristic(null, true);

    public static final FixedTextDirectionHeuristic FIRSTSTRONG_LTR = new FixedTextDirectionHeuristic(HeuristicMarker.INSTANCE, false);

    public static final FixedTextDirectionHeuristic FIRSTSTRONG_RTL = new FixedTextDirectionHeuristic(HeuristicMarker.INSTANCE, true);

    public static final class HeuristicMarker {
        public static final HeuristicMarker INSTANCE = new HeuristicMarker();
    }

    public static final class FixedTextDirectionHeuristic extends TextDirectionHeuristic2 {
        public final boolean rtl;

        public FixedTextDirectionHeuristic(HeuristicMarker heuristicMarker, boolean z) {
            super(heuristicMarker);
            this.rtl = z;
        }

        @Override
        public final boolean isRtl() {
            return this.rtl;
        }
    }

    public abstract static class TextDirectionHeuristic2 {
        public final HeuristicMarker marker;

        public TextDirectionHeuristic2(HeuristicMarker heuristicMarker) {
            this.marker = heuristicMarker;
        }

        /**
         * Null text, a negative length or a length past the end throw IllegalArgumentException.
         * Only the first len characters are examined.
         */
        public final boolean isRtlText(CharSequence txt, int len) {
            if (txt == null || len < 0 || txt.length() - len < 0) {
                throw new IllegalArgumentException();
            }
            if (this.marker == null) {
                return isRtl();
            }
            // 2 = not decided yet, 0 = first strong character is RTL, 1 = it is LTR
            int i = 2;
            for (int i2 = 0; i2 < len && i == 2; i2++) {
                // Per the Character constants, 0 is left to right, 1 and 2 are right to left and
                // Arabic, 14 and 15 are the LTR embedding and override, and 16 and 17 are the RTL
                // ones.
                byte dir = Character.getDirectionality(txt.charAt(i2));
                FixedTextDirectionHeuristic fixedTextDirectionHeuristic = TextDirectionHeuristics2.LTR;
                // A break out of the switch falls through to i = 1, like dir 0; any other value
                // keeps i at 2, so the loop goes on. Example: FIRSTSTRONG_LTR on "123 abc" stops
                // at 'a' and returns false, while FIRSTSTRONG_RTL on "123" finds no strong
                // character and returns its default, true.
                if (dir != 0) {
                    if (dir == 1 || dir == 2) {
                        i = 0;
                        continue;
                    } else {
                        switch (dir) {
                            case 14:
                            case 15:
                                break;
                            case 16:
                            case 17:
                                i = 0;
                                continue;
                            default:
                                i = 2;
                                continue;
                        }
                    }
                }
                i = 1;
            }
            if (i == 0) {
                return true;
            }
            if (i != 1) {
                return isRtl();
            }
            return false;
        }

        public abstract boolean isRtl();
    }
}
