/*
 * Fits counts of small, medium and large items into a total size and scores how far the fitted
 * large size drifts from a target. The constructor clamps and stretches the small size, then
 * solves for the large size with the medium size halfway between the two. It then shifts part of
 * the medium total toward the target and sets a cost. findBest tries every count combination and
 * keeps the cheapest.
 */
package unnamed;

public final class Arrangement2
{
    public final int   priority;
    public float       smallSize;
    public int         smallCount;
    public float       mediumSize;
    public int         mediumCount;
    public float       largeSize;
    public final int   largeCount;
    public final float cost;

    public Arrangement2(final int i, float smallSize, final float minSize, final float maxSize, final int smallCount, final float mediumSize, final int mediumCount, final float largeSize, final int largeCount,
            final float totalSize)
    {
        this.priority = i;
        if (smallSize < minSize)
        {
            smallSize = minSize;
        }
        else if (smallSize > maxSize)
        {
            smallSize = maxSize;
        }
        this.smallSize = smallSize;
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSize;
        this.largeCount = largeCount;
        // Space left after placing every item at its starting size; any surplus or shortfall is
        // spread over the small items, within minSize and maxSize.
        final float unusedPixels = totalSize - (this.smallSize * this.smallCount + (this.mediumSize * this.mediumCount + this.largeSize * this.largeCount));
        if (smallCount > 0 && unusedPixels > 0.0f)
        {
            this.smallSize += Math.min(unusedPixels / smallCount, maxSize - this.smallSize);
        }
        else if (smallCount > 0 && unusedPixels < 0.0f)
        {
            this.smallSize += Math.max(unusedPixels / smallCount, minSize - this.smallSize);
        }
        if (this.smallCount > 0)
        {
            this.smallSize = this.smallSize;
        }
        else
        {
            this.smallSize = 0.0f;
        }
        // Solves totalSize = s*smallCount + (s+L)/2*mediumCount + L*largeCount for L. Example:
        // total 100, small size 10 clamped to [5, 20], two small, no medium, two large at 30. The
        // 20 left over lifts small to 20, L = (100 - 40)/2 = 30, and the cost is 0.
        this.largeSize = (totalSize - (this.smallCount + this.mediumCount / 2.0f) * ((this.smallCount > 0) ? this.smallSize : 0.0f)) / (this.largeCount + this.mediumCount / 2.0f);
        this.mediumSize = (this.smallSize + this.largeSize) / 2.0f;
        // largeSize and largeCount here are the constructor's parameters, so the comparison is
        // with the target, not with the field.
        if (this.mediumCount > 0 && this.largeSize != largeSize)
        {
            final float difference = (largeSize - this.largeSize) * largeCount;
            // The shift moves at most 10% of the medium total; what the medium items lose the
            // large items gain, so the total stays the same.
            final float availableDelta = Math.min(Math.abs(difference), this.mediumSize * 0.1f * this.mediumCount);
            if (difference > 0.0f)
            {
                this.mediumSize -= availableDelta / this.mediumCount;
                this.largeSize += availableDelta / largeCount;
            }
            else
            {
                this.mediumSize += availableDelta / this.mediumCount;
                this.largeSize -= availableDelta / largeCount;
            }
        }
        // With all three groups present, the sizes must be strictly large over medium over small.
        // With only large and small present, large must exceed small. Otherwise the candidate is
        // priced out at Float.MAX_VALUE.
        if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0)
        {
            if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize)
            {
                this.cost = this.priority * Math.abs(largeSize - this.largeSize);
            }
            else
            {
                this.cost = Float.MAX_VALUE;
            }
        }
        else if (largeCount > 0 && this.smallCount > 0)
        {
            if (this.largeSize > this.smallSize)
            {
                this.cost = this.priority * Math.abs(largeSize - this.largeSize);
            }
            else
            {
                this.cost = Float.MAX_VALUE;
            }
        }
        else
        {
            this.cost = this.priority * Math.abs(largeSize - this.largeSize);
        }
    }

    public static Arrangement2 findBest(final float totalSize, final float smallSize, final float minSize, final float maxSize, final int[] smallCounts, final float mediumSize, final int[] mediumCounts, final float largeSize,
            final int[] largeCounts)
    {
        // Priority rises by one per candidate in loop order, so a later combination pays more for
        // the same drift, and ties favour the earlier one.
        int priority = 1;
        Arrangement2 minArrangement = null;
        for (final int largeCount : largeCounts)
        {
            for (final int mediumCount : mediumCounts)
            {
                for (final int smallCount : smallCounts)
                {
                    final Arrangement2 arrangement = new Arrangement2(priority, smallSize, minSize, maxSize, smallCount, mediumSize, mediumCount, largeSize, largeCount, totalSize);
                    final float cost = arrangement.cost;
                    if (minArrangement == null || cost < minArrangement.cost)
                    {
                        // A zero cost cannot be beaten, so the search stops early.
                        if (cost == 0.0f)
                        {
                            return arrangement;
                        }
                        minArrangement = arrangement;
                    }
                    ++priority;
                }
            }
        }
        // Null when any count array is empty; if every candidate is rejected, the first one is
        // returned with cost Float.MAX_VALUE.
        return minArrangement;
    }

    @Override
    public final String toString()
    {
        return "Arrangement [priority=" + this.priority + ", smallCount=" + this.smallCount + ", smallSize=" + this.smallSize + ", mediumCount=" + this.mediumCount + ", mediumSize=" + this.mediumSize + ", largeCount="
                + this.largeCount + ", largeSize=" + this.largeSize + ", cost=" + this.cost + "]";
    }
}
