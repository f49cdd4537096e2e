/*
 * Geometry helpers for moving focus between rectangles using Android's direction codes FOCUS_LEFT
 * (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130); any other code throws
 * IllegalArgumentException. The comparator sorts items into reading order by their bounds. The
 * static methods compare a source rectangle with candidates: whether a candidate overlaps the
 * source across the direction of travel, whether it lies beyond the source, how wide the gap is,
 * and which of two candidates is better.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class FocusFinderUtils {
    /**
     * Sorts by top edge, then left edge, then bottom, then right. The two horizontal steps are
     * reversed when rightToLeft is true, so items further right come first within a row.
     */
    public static final class ReadingOrderComparator<T> implements Comparator<T> {
        /**
         * These two scratch Rects are overwritten on every compare call, so one comparator
         * instance must not be used by two threads at once.
         */
        public final Rect firstBounds = new Rect();
        public final Rect secondBounds = new Rect();
        public final boolean rightToLeft;
        public final FocusBoundsAdapter boundsProvider;

        public ReadingOrderComparator(boolean z, FocusBoundsAdapter boundsAdapter) {
            this.rightToLeft = z;
            this.boundsProvider = boundsAdapter;
        }

        @Override
        public final int compare(T obj, T obj2) {
            // getClass() only forces a NullPointerException when the adapter is null; the bounds
            // themselves come from the items, which must be BoundedItem.
            this.boundsProvider.getClass();
            ((BoundedItem) obj).getBounds(this.firstBounds);
            this.boundsProvider.getClass();
            ((BoundedItem) obj2).getBounds(this.secondBounds);
            Rect rect = this.firstBounds;
            int i = rect.top;
            Rect rect2 = this.secondBounds;
            int i2 = rect2.top;
            if (i < i2) {
                return -1;
            }
            if (i > i2) {
                return 1;
            }
            int i3 = rect.left;
            int i4 = rect2.left;
            boolean z = this.rightToLeft;
            // Example with rightToLeft true: equal tops and lefts of 10 and 50 return 1, so the
            // item at left 50 sorts first.
            if (i3 < i4) {
                return z ? 1 : -1;
            }
            if (i3 > i4) {
                return z ? -1 : 1;
            }
            int i5 = rect.bottom;
            int i6 = rect2.bottom;
            if (i5 < i6) {
                return -1;
            }
            if (i5 > i6) {
                return 1;
            }
            int i7 = rect.right;
            int i8 = rect2.right;
            if (i7 < i8) {
                return z ? 1 : -1;
            }
            if (i7 > i8) {
                return z ? -1 : 1;
            }
            return 0;
        }
    }

    /**
     * Decides whether candidate rect2 beats candidate rect3 for a move from rect in direction i.
     * It returns false whenever rect3 overlaps the source across the travel direction or rect2
     * does not. Otherwise rect2 wins outright when rect3 is not wholly past the source's leading
     * edge, or when the move is left or right.
     */
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        boolean isOverlapInDirection = isOverlapInDirection(i, rect, rect2);
        boolean isOverlapInDirection2 = isOverlapInDirection(i, rect, rect3);
        if (isOverlapInDirection2 || !isOverlapInDirection) {
            return false;
        }
        // Each branch checks whether rect3 still reaches back over the source's leading edge, e.g.
        // for left (17) whether rect.left < rect3.right.
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    } else if (rect.bottom > rect3.top) {
                        return true;
                    }
                } else if (rect.right > rect3.left) {
                    return true;
                }
            } else if (rect.top < rect3.bottom) {
                return true;
            }
        } else if (rect.left < rect3.right) {
            return true;
        }
        // Horizontal moves end here in rect2's favour; only up and down go on to the distance
        // test.
        if (i == 17 || i == 66) {
            return true;
        }
        int maxEdgeDistance = getEdgeDistance(i, rect, rect2);
        int edge;
        int otherEdge;
        if (i != 17) {
            if (i == 33) {
                edge = rect.top;
                otherEdge = rect3.top;
            } else if (i != 66) {
                if (i != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                edge = rect3.bottom;
                otherEdge = rect.bottom;
            } else {
                edge = rect3.right;
                otherEdge = rect.right;
            }
        } else {
            edge = rect.left;
            otherEdge = rect3.left;
        }
        // Example moving up: source top 100 and rect2 bottom 90 give a gap of 10, and rect3 top 50
        // gives 100 - 50 = 50, so 10 < 50 and rect2 wins. Because of max(1, ...), a zero gap to
        // rect2 still wins when rect3's distance is zero or negative.
        if (maxEdgeDistance < Math.max(1, edge - otherEdge)) {
            return true;
        }
        return false;
    }

    /**
     * Tests whether rect2 overlaps rect across the direction of travel: vertical spans for left
     * and right, horizontal spans for up and down. Edges that only touch count as overlap, e.g.
     * rect bottom 10 and rect2 top 10.
     */
    public static boolean isOverlapInDirection(int i, Rect rect, Rect rect2) {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
                    return false;
                } else {
                    return true;
                }
            }
            // Reached for both up (33) and down (130).
            if (rect2.right < rect.left || rect2.left > rect.right) {
                return false;
            }
            return true;
        }
        if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Distance between the two centres on the axis perpendicular to travel. Example for left:
     * heights 20 and 10 at tops 0 and 30 give |10 - 35| = 25. Odd sizes are truncated by the
     * integer halving.
     */
    public static int getCenterDistance(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            return Math.abs(((rect.height() / 2) + rect.top) - ((rect2.height() / 2) + rect2.top));
        } else if (i == 33 || i == 130) {
            return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gap from the source rect's leading edge to candidate rect2's facing edge, clamped to 0 when
     * they overlap. Example moving down: rect.bottom 40 and rect2.top 55 give 15, while rect2.top
     * 30 gives 0.
     */
    public static int getEdgeDistance(int i, Rect rect, Rect rect2) {
        int farEdge;
        int nearEdge;
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    farEdge = rect2.top;
                    nearEdge = rect.bottom;
                } else {
                    farEdge = rect2.left;
                    nearEdge = rect.right;
                }
            } else {
                farEdge = rect.top;
                nearEdge = rect2.bottom;
            }
        } else {
            farEdge = rect.left;
            nearEdge = rect2.right;
        }
        return Math.max(0, farEdge - nearEdge);
    }

    /**
     * Tests whether rect2 lies further along direction i than rect, i.e. whether it is a forward
     * candidate at all. For down, rect2 must start below rect's top (or at or below its bottom)
     * and end below rect's bottom: rect 0–10 with rect2 5–20 qualifies, rect2 5–10 does not. The
     * other directions mirror this.
     */
    public static boolean isBeyondInDirection(int i, Rect rect, Rect rect2) {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int i2 = rect.top;
                    int i3 = rect2.top;
                    if ((i2 < i3 || rect.bottom <= i3) && rect.bottom < rect2.bottom) {
                        return true;
                    }
                    return false;
                }
                int i4 = rect.left;
                int i5 = rect2.left;
                if ((i4 < i5 || rect.right <= i5) && rect.right < rect2.right) {
                    return true;
                }
                return false;
            }
            int i6 = rect.bottom;
            int i7 = rect2.bottom;
            if ((i6 > i7 || rect.top >= i7) && rect.top > rect2.top) {
                return true;
            }
            return false;
        }
        int i8 = rect.right;
        int i9 = rect2.right;
        if ((i8 > i9 || rect.left >= i9) && rect.left > rect2.left) {
            return true;
        }
        return false;
    }
}
