package unnamed;

import java.math.RoundingMode;
import java.util.Objects;

public final class LongMath
{
    /**
     * Returns the sum of {@code a} and {@code b}, provided it does not
     * overflow.
     *
     * @throws ArithmeticException if {@code a + b} overflows in signed
     *     {@code long} arithmetic
     */
    public static long checkedAdd2(long a, long b)
    {
        long result = a + b;
        int leadBit = (int) ((a ^ result) >= 0L ? 1 : 0);
        int leadBit2 = (int) ((a ^ b) < 0L ? 1 : 0);
        if ((leadBit2 | leadBit) == 0)
        {
            final String format0 = StringBuilderUtil.appendAndBuild(b, ")", new StringBuilder("checkedAdd".length() + 54).append("overflow: checkedAdd(").append(a).append(", "));
            throw new ArithmeticException(format0);
        }
        return result;
    }

    /**
     * Returns the integer {@code a / b}, rounded to the nearest integer
     * using the specified rounding mode.
     *
     * @throws ArithmeticException if {@code mode} is {@link
     *         RoundingMode#UNNECESSARY} and {@code a} is not an
     *         integral multiple of {@code b}
     */
    public static long roundDivide(long a, long b, RoundingMode mode)
    {
        Objects.requireNonNull(mode);
        long div = a / b;
        long rem = a - b * div;
        if (rem == 0)
        {
            return div;
        }
        int signum = 1 | (int) ((a ^ b) >> (Long.SIZE - 1));
        int increment;
        switch (mode)
        {
            case UNNECESSARY:
                if (rem != 0)
                {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                increment = 0;
                break;
            case DOWN:
                increment = 0;
                break;
            case UP:
                increment = signum;
                break;
            case CEILING:
                increment = signum > 0 ? signum : 0;
                break;
            case FLOOR:
                increment = signum < 0 ? signum : 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absRem = Math.abs(rem);
                long cmpRemToHalfDivisor = absRem - (Math.abs(b) - absRem);
            
                if (cmpRemToHalfDivisor == 0)
                { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0))
                    ? signum
                    : 0;
                }
                else
                {
                    increment = cmpRemToHalfDivisor > 0 ? signum : 0; // closer to the UP value
                }
            
                break;
            default:
                throw new AssertionError();
        }
        return div + increment;
    }

    /** Returns the product of {@code a} and {@code b}, saturating to
     * {@code Long.MAX_VALUE} or {@code Long.MIN_VALUE} if overflow occurs.
     */
    public static long saturatedMultiply(long a, long b)
    {
        int leadingZeros = Long.numberOfLeadingZeros(a)
                         + Long.numberOfLeadingZeros(~a)
                         + Long.numberOfLeadingZeros(b)
                         + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1)
        {
            return a * b;
        }
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        if (leadingZeros < Long.SIZE | (a < 0 & b == Long.MIN_VALUE))
        {
            // overflow
            return limit;
        }
        long result = a * b;
        if (a == 0 || result / a == b)
        {
            return result;
        }
        return limit;
    }

    /**
     * Returns the greatest common divisor of {@code a, b}. Returns {@code 0} if
     * {@code a == 0 && b == 0}.
     */
    public static long gcd(long a, long b)
    {
        gr.j(a, "");
        gr.j(b, "");
        if (a == 0)
        { // 0 % b == 0, so b divides a
            return b;
        }
        else if (b == 0)
        {
            return a; // similar logic to above
        }
        // binary GCD algorithm
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos; // divide out all 2s
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos; // divide out all 2s
        while (a != b)
        { // both a, b are odd
            // The key to the binary GCD algorithm is as follows:
            // Both a and b are odd. Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

            long delta = a - b; // can't overflow, since a and b are nonnegative
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)
            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)
            // a is now nonnegative and even
            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out all 2s, since 2 doesn't divide b
        }
        return a << Math.min(aTwos, bTwos);
    }
}
