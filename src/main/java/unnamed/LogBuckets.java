package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class LogBuckets {

    /** 1 / ln(2). */
    public static final double INV_LOG2 = 1 / Math.log(2);

    /** Cache of instances by precision. */
    public static final ConcurrentHashMap<Integer, LogBuckets> CACHE = new ConcurrentHashMap<>();

    /** Scale exponent: positive values subdivide each power of two, negative ones merge powers of two. */
    public final int precision;

    public final double scale;

    public LogBuckets(int precision) {
        this.precision = precision;
        this.scale = Math.scalb(INV_LOG2, precision);
    }

    /**
     * Returns the cached `LogBuckets` for the given `precision`, creating it on first use.
     *
     * @param precision the scale exponent
     * @return a `LogBuckets` object
     */
    public static LogBuckets forPrecision(int precision) {
        return CACHE.computeIfAbsent(precision, LogBuckets::new);
    }

    /**
     * Function provides the base 2 exponent of the input value.
     *
     * <p>Handles subnormals and avoids the explicit reconstruction of the double.
     *
     * @param value to get the exponent from
     * @return the exponent of the input value
     */
    public static int exponentOf(double value) {
        long bits = Double.doubleToLongBits(value);
        long biasedExp = (bits & 0x7ff0000000000000L) >> 52; // 11 lsb (shifted)
        long mantissa = (bits & 0xfffffffffffffL);
        int exp =
                (int)
                        ((biasedExp == 0
                                        // biasedExp is 0 for subnormals
                                        ? biasedExp
                                                - (Long.numberOfLeadingZeros(mantissa - 1) - 12) // normalize subnormals
                                        : biasedExp)
                                - 1023 /* Double.MAX_EXPONENT */);
        return mantissa == 0 ? exp - 1 : exp;
    }

    public final int bucketIndex(double value) {
        double absValue = Math.abs(value);
        if (precision > 0) {
            double log2AdjustedValue = Math.log(absValue) * scale; // 2^precision * log2(value)
            return (int) Math.ceil(log2AdjustedValue) - 1;
        }
        int exp = exponentOf(absValue);
        if (precision == 0) {
            return exp;
        }
        // `precision` is negative at this point.
        return exp >> -precision;
    }
}
